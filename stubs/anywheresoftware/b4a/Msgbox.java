// Stand-in for the runtime's modal dialog support (outside code that no registry serves).
package anywheresoftware.b4a;

import android.app.AlertDialog;

public class Msgbox {
	/** True while an open modal dialog is being closed by the activity's pause. */
	public static boolean isDismissing;
	/** The modal dialog that Common.Msgbox2 waits on, or null. */
	public static AlertDialog current;

	/** Closes an open modal dialog; its caller then gets no answer from it. */
	public static void dismiss(boolean closing) {
		if (current != null && current.isShowing()) {
			isDismissing = closing;
			current.dismiss();
		}
	}
}
