// Stand-in for the runtime's label wrapper (outside code that no registry serves).
package anywheresoftware.b4a.objects;

import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class LabelWrapper extends ViewWrapper<TextView> {
	/** Creates the label; this app gives it no event. */
	public void Initialize(BA ba, String eventName) {
		setObject(new TextView(ba.context));
	}
}
