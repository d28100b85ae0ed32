// Stand-in for the runtime's wrapper of any view (outside code that no registry serves).
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
