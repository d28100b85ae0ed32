/*
 * Launches the app with both cameras and writes out what the window draws. It asserts nothing and
 * fails only when the launch or the save fails.
 */
package com.Nordevio.SelfieAmistad;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;

/**
 * Starts the app with Robolectric as its host, doing only the device's and the launcher's part. It
 * saves a picture of the window in target/screen.png and prints the log. Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceCamera.class)
public class Start {
	@Test
	public void start() throws Exception {
		// Set before the launch so that every log line of the start is printed.
		ShadowLog.stream = System.out;
		View window = App.launch(true).getWindow().getDecorView();
		Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		// draw paints the whole view tree, so the file shows the screen as laid out after the
		// first layout.
		window.draw(new Canvas(screen));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
