// Stand-in for the runtime's button wrapper (outside code that no registry serves).
package anywheresoftware.b4a.objects;

import android.widget.Button;

public class ButtonWrapper extends ViewWrapper<Button> {
}
