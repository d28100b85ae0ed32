/*
 * Tests of the card the user builds in main. They cover stepping the backgrounds with wrap-around
 * and the ad calls logged along the way, hiding and showing the selfie frame, dragging the frame
 * with touches on panel1, and sharing. In live mode the shared file is the background alone; after
 * a picture it is the drawn card. touch feeds raw MotionEvents to panel1, and shared checks the
 * chooser and send intents and returns the file they point at.
 */
package com.Nordevio.SelfieAmistad;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceCamera.class)
public class CardTest {
	private static void touch(main a, int action, float x, float y) {
		// Down time, event time and meta state are 0; only the action and the position matter to
		// the drag handler.
		a._panel1.getObject().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	/** 69 backgrounds with wrap-around; an interstitial at 15, 35 and 60, the stickee again at 16 going right. */
	@Test
	public void backgroundsStepBothWaysAndWrap() throws Exception {
		main a = App.launch(true);
		// Left from background 0 wraps to the last one, 68; right from there wraps back to 0.
		App.click(a, "lf1_btizda1");
		assertTrue(App.shown(a._img_foto.getObject()).sameAs(App.asset("fondo_68.png")));
		App.click(a, "lf1_btdcha1");
		assertTrue(App.shown(a._img_foto.getObject()).sameAs(App.asset("fondo_0.png")));
		// After these fifteen steps the index is 15.
		for (int i = 1; i <= 15; i++)
			App.click(a, "lf1_btdcha1");
		assertEquals(1, App.count(App.log(), "showInterstitial"));
		assertEquals(1, App.count(App.log(), "showStickee"));
		// The step to 16 logs the stickee a second time.
		App.click(a, "lf1_btdcha1");
		assertEquals(2, App.count(App.log(), "showStickee"));
		assertTrue(App.shown(a._img_foto.getObject()).sameAs(App.asset("fondo_16.png")));
		// Going back from 16 to 15 logs the interstitial again, so it follows reaching 15 from
		// either side.
		App.click(a, "lf1_btizda1");
		assertEquals(2, App.count(App.log(), "showInterstitial"));
	}

	@Test
	public void selfieFrameHidesAndShows() throws Exception {
		main a = App.launch(true);
		App.click(a, "lf1_mostrarselfie");
		assertEquals(View.GONE, a._panel2.getObject().getVisibility());
		assertEquals(View.GONE, a._lf1_takepicture.getObject().getVisibility());
		assertTrue(App.shown(a._lf1_mostrarselfie.getObject()).sameAs(App.asset("conselfie.png")));
		App.click(a, "lf1_mostrarselfie");
		assertEquals(View.VISIBLE, a._panel2.getObject().getVisibility());
		assertEquals(View.VISIBLE, a._lf1_takepicture.getObject().getVisibility());
		assertTrue(App.shown(a._lf1_mostrarselfie.getObject()).sameAs(App.asset("sinselfie.png")));
	}

	/** A move centres the frame on the finger, kept inside panel1 at each edge; a press does not move it. */
	@Test
	public void dragKeepsTheFrameInsideTheCard() throws Exception {
		main a = App.launch(true);
		int w = a._panel2.getWidth(), h = a._panel2.getHeight();
		int maxLeft = a._panel1.getWidth() - w, maxTop = a._panel1.getHeight() - h;
		// A press alone leaves the frame's left at 100.
		touch(a, MotionEvent.ACTION_DOWN, 150, 150);
		assertEquals(100, a._panel2.getLeft());
		touch(a, MotionEvent.ACTION_MOVE, 150, 150);
		// A move puts the frame's centre under the finger: 150 minus half the width.
		assertEquals(150 - w / 2, a._panel2.getLeft());
		assertEquals(150 - h / 2, a._panel2.getTop());
		// At 5, 5 the left and top edges would go negative, so they are held at 0.
		touch(a, MotionEvent.ACTION_MOVE, 5, 5);
		assertEquals(0, a._panel2.getLeft());
		assertEquals(0, a._panel2.getTop());
		// At 1000, 1000 the frame would pass the right and bottom edges, so it stops at panel1's
		// size minus its own.
		touch(a, MotionEvent.ACTION_MOVE, 1000, 1000);
		assertEquals(maxLeft, a._panel2.getLeft());
		assertEquals(maxTop, a._panel2.getTop());
	}

	private static File shared(main a) {
		// The app starts a chooser that wraps ACTION_SEND; its stream is a file Uri to
		// Postales.png in external storage.
		Intent chooser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Choose", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://play.google.com/store/apps/details?id=com.Nordevio.SelfieAmistad"));
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("file", stream.getScheme());
		File file = App.external("Postales.png");
		assertEquals(file.getPath(), stream.getPath());
		return file;
	}

	@Test
	public void shareInLiveModeSendsTheBackground() throws Exception {
		main a = App.launch(true);
		App.click(a, "lf1_btdcha1");
		App.click(a, "lf1_btshareimg");
		byte[] asset = RuntimeEnvironment.getApplication().getAssets().open("fondo_1.png").readAllBytes();
		// In live mode the shared file matches the asset for background 1 byte for byte, so it is
		// copied and not re-encoded.
		assertArrayEquals(asset, Files.readAllBytes(shared(a).toPath()));
	}

	/** After a picture the card is drawn: background and selfie, without the rotate and flip controls. */
	@Test
	public void shareInStillModeDrawsTheCard() throws Exception {
		main a = App.launch(true);
		App.click(a, "lf1_takepicture");
		// Lets the picture path finish before sharing.
		App.idle();
		App.click(a, "lf1_btshareimg");
		Bitmap card = App.decode(shared(a));
		assertEquals(a._panel1.getWidth(), card.getWidth());
		assertEquals(a._panel1.getHeight(), card.getHeight());
		// Pixel 5, 5 lies outside the frame, so it shows the background's corner colour.
		assertEquals(App.asset("fondo_0.png").getPixel(0, 0), card.getPixel(5, 5));
		// Where the rotate control sits, the card shows the picture's colour within 12 per
		// channel, which allows for JPEG loss; the controls are left out of the drawing but stay
		// visible on screen afterwards.
		int rotar = card.getPixel(a._panel2.getLeft() + a._img_rotar.getLeft() + 5, a._panel2.getTop() + a._img_rotar.getTop() + 5);
		assertTrue(Math.abs(Color.blue(rotar) - Color.blue(DeviceCamera.PICTURE_COLOR)) < 12);
		assertTrue(Math.abs(Color.red(rotar) - Color.red(DeviceCamera.PICTURE_COLOR)) < 12);
		assertEquals(View.VISIBLE, a._img_rotar.getObject().getVisibility());
		assertEquals(View.VISIBLE, a._img_flipar.getObject().getVisibility());
	}
}
