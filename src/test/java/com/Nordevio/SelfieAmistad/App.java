/*
 * Test helper shared by the test classes. launch installs the shadow cameras, and start builds the
 * main activity from a launcher intent after resetting main's static first-run flags, so each test
 * sees a fresh process. The remaining methods drive and read the started app: they idle the main
 * looper, click by resource id, read the B4A log, count text, and decode bitmaps from views,
 * assets and external storage.
 */
package com.Nordevio.SelfieAmistad;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

/** Test helper: starts the app as the launcher does in a new process, and reads what it shows. */
final class App {
	/**
	 * Set by start so that tests can pause and resume the same activity.
	 */
	static ActivityController<main> controller;

	static main launch(boolean withFrontCamera) throws Exception {
		DeviceCamera.install(withFrontCamera);
		return start();
	}

	/** Starts with the cameras that the test installed. */
	static main start() throws Exception {
		main.isFirst = true;
		// The field is private, hence the reflection; with it false and isFirst true, the activity
		// starts as it would in a new process.
		Field run = main.class.getDeclaredField("processGlobalsRun");
		run.setAccessible(true);
		run.set(null, false);
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		controller = Robolectric.buildActivity(main.class, launcher).setup();
		// Waits up to 200 steps of 5 ms of looper time, one second in all, for main's first
		// layout, then runs whatever is still queued.
		for (int i = 0; i < 200 && !main.afterFirstLayout; i++)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
		idle();
		return controller.get();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void click(main a, String id) {
		a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName())).performClick();
	}

	static String log() {
		StringBuilder s = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("B4A"))
			s.append(item.msg).append('\n');
		return s.toString();
	}

	/**
	 * split with limit -1 keeps trailing empty pieces, so counting "," in "a,b," gives 2; quote
	 * makes the part literal.
	 */
	static int count(String text, String part) {
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	static Bitmap shown(ImageView view) {
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	static Bitmap asset(String name) throws Exception {
		return BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getAssets().open(name));
	}

	static File external(String name) {
		return new File(Environment.getExternalStorageDirectory(), name);
	}

	static Bitmap decode(File file) throws Exception {
		byte[] data = java.nio.file.Files.readAllBytes(file.toPath());
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}
}
