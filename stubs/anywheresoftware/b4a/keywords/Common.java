// Stand-in for the runtime's keywords (outside code that no registry serves), written from the calls
// that this app makes.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.util.Log;
import android.widget.Toast;

import java.lang.reflect.Method;
import java.util.Arrays;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	/** Set from the display by BALayout.setDeviceScale. */
	public static float Density = 1;
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();

	public static class KeyCodes {
		public static final int KEYCODE_BACK = android.view.KeyEvent.KEYCODE_BACK;
	}

	public static class DialogResponse {
		public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static void Log(String message) {
		Log.i("B4A", message);
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * Density);
	}

	public static void ToastMessageShow(String message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/**
	 * Only an Intent works here, as any other argument fails the cast; the library's StartActivity
	 * also takes the activity's name or its module.
	 */
	public static void StartActivity(BA ba, Object intent) {
		ba.activity.startActivity((Intent) intent);
	}

	public static List ArrayToList(Object[] array) {
		List list = new List();
		list.setObject(new java.util.ArrayList<Object>(Arrays.asList(array)));
		return list;
	}

	/** Raises `<sub>` with one argument on the module whose class is given. */
	public static Object CallSubNew2(BA ba, Object module, String sub, Object argument) {
		String name = "_" + sub.toLowerCase(BA.cul);
		for (Method m : ((Class<?>) module).getDeclaredMethods())
			if (m.getName().equals(name))
				return BA.invokeSub(m, argument);
		return null;
	}

	public static BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		BitmapWrapper b = new BitmapWrapper();
		b.Initialize(dir, fileName);
		return b;
	}

	/** Loads a bitmap subsampled by powers of two while it stays at least the size asked for. */
	public static BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight) throws java.io.IOException {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		BitmapWrapper.decode(dir, fileName, o);
		o.inJustDecodeBounds = false;
		o.inSampleSize = 1;
		while (o.outWidth / (o.inSampleSize * 2) >= maxWidth && o.outHeight / (o.inSampleSize * 2) >= maxHeight)
			o.inSampleSize *= 2;
		BitmapWrapper b = new BitmapWrapper();
		b.Initialize3(BitmapWrapper.decode(dir, fileName, o));
		return b;
	}

	/** Dispatches the messages of this thread's queue that are already due, then returns. */
	public static void DoEvents() throws Exception {
		MessageQueue queue = Looper.myQueue();
		while (!queue.isIdle())
			dispatchNext(queue);
	}

	private static Method next;

	/** Takes the next message of the queue, waiting for one, and dispatches it. */
	private static void dispatchNext(MessageQueue queue) throws Exception {
		if (next == null) {
			next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
		}
		Message msg = (Message) next.invoke(queue);
		if (msg != null && msg.getTarget() != null)
			msg.getTarget().dispatchMessage(msg);
	}

	/**
	 * Shows a modal dialog with the buttons whose text is not empty and returns the button pressed:
	 * DialogInterface.BUTTON_POSITIVE, _NEUTRAL (cancel) or _NEGATIVE. A dialog closed without an
	 * answer gives the cancel value.
	 */
	public static int Msgbox2(String message, String title, String positive, String cancel, String negative,
			Bitmap icon, BA ba) throws Exception {
		final int[] result = {DialogInterface.BUTTON_NEUTRAL};
		final boolean[] closed = {false};
		DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				result[0] = which;
			}
		};
		AlertDialog.Builder b = new AlertDialog.Builder(ba.activity).setTitle(title).setMessage(message).setCancelable(true);
		if (icon != null)
			b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
		if (positive.length() > 0)
			b.setPositiveButton(positive, answer);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, answer);
		if (negative.length() > 0)
			b.setNegativeButton(negative, answer);
		AlertDialog dialog = b.create();
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				closed[0] = true;
			}
		});
		Msgbox.current = dialog;
		dialog.show();
		MessageQueue queue = Looper.myQueue();
		while (!closed[0])
			dispatchNext(queue);
		Msgbox.current = null;
		return result[0];
	}
}
