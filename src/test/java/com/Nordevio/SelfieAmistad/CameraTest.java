/*
 * Robolectric tests of the camera path through the main activity, with DeviceCamera as the camera
 * shadow. They cover opening the camera and Ready, taking a picture directly or after focus, the
 * saved and shown selfie, rotate and flip, release on pause, switching cameras, and stepping the
 * flash, size and effect settings. Each test launches a fresh activity through App and checks the
 * shadow camera's state, the files in external storage, the toasts and the log.
 */
package com.Nordevio.SelfieAmistad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceCamera.class)
public class CameraTest {
	/**
	 * True while the current camera's shadow has a running preview.
	 */
	private static boolean previewing(main a) {
		return ((ShadowCamera) shadowOf(a._camex._cam)).isPreviewing();
	}

	@Test
	public void readySetsTheQualityAndStartsThePreview() throws Exception {
		main a = App.launch(true);
		// Read from the device's parameters, so 90 shows the quality was committed and not only
		// set on the working copy.
		assertEquals(90, a._camex._cam.getParameters().getJpegQuality());
		assertTrue(previewing(a));
		assertTrue(App.log().contains("Width=640, Height=480"));
	}

	@Test
	public void withoutAFrontCameraTheToastSaysSo() throws Exception {
		// Only the back camera is installed, so the front one isn't found and Ready arrives with
		// false.
		App.launch(false);
		assertEquals("Cannot open camera.", ShadowToast.getTextOfLatestToast());
	}

	/** A picture of 1280x960 is turned a quarter and fitted within 480x480; a second click goes back to live mode. */
	@Test
	public void takePictureSavesTheSelfieAndShowsIt() throws Exception {
		main a = App.launch(true);
		App.click(a, "lf1_takepicture");
		File tmp = App.external("Tmp_5.png");
		byte[] jpeg = Files.readAllBytes(tmp.toPath());
		// 0xFF 0xD8 is the JPEG start marker, so the file named .png holds JPEG bytes.
		assertEquals(0xFF, jpeg[0] & 0xFF);
		assertEquals(0xD8, jpeg[1] & 0xFF);
		Bitmap saved = App.decode(tmp);
		// 1280x960 turned a quarter is 960x1280; the scale min(480/960, 480/1280) = 0.375 gives
		// 360x480.
		assertEquals(360, saved.getWidth());
		assertEquals(480, saved.getHeight());
		assertEquals("Picture saved.\nFile size: " + tmp.length(), ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, a._img_selfie.getObject().getVisibility());
		assertEquals(View.VISIBLE, a._img_flipar.getObject().getVisibility());
		assertEquals(360, App.shown(a._img_selfie.getObject()).getWidth());
		assertTrue(App.shown(a._lf1_takepicture.getObject()).sameAs(App.asset("new.png")));
		// Still previewing although DeviceCamera stops the preview when it takes the shot, so the
		// app starts the preview again after PictureTaken.
		assertTrue(previewing(a));

		// The second click leaves the still picture, hides the selfie and its controls, and
		// restores the photo button.
		App.click(a, "lf1_takepicture");
		assertEquals(View.GONE, a._img_selfie.getObject().getVisibility());
		assertEquals(View.GONE, a._img_rotar.getObject().getVisibility());
		assertTrue(App.shown(a._lf1_takepicture.getObject()).sameAs(App.asset("photo.png")));
	}

	@Test
	public void focusTakesAPicture() throws Exception {
		main a = App.launch(true);
		// DeviceCamera's autoFocus reports success at once, so the click follows the same picture
		// path.
		App.click(a, "btnFocus");
		assertEquals(480, App.decode(App.external("Tmp_5.png")).getHeight());
		assertEquals(View.VISIBLE, a._img_selfie.getObject().getVisibility());
	}

	@Test
	public void rotateAndFlipRewriteTheSelfie() throws Exception {
		main a = App.launch(true);
		App.click(a, "lf1_takepicture");
		// The 360x480 file turned a quarter becomes 480 wide and 360 high.
		App.click(a, "img_rotar");
		File tmp = App.external("Tmp_5.png");
		assertEquals(480, App.decode(tmp).getWidth());
		assertEquals(360, App.shown(a._img_selfie.getObject()).getHeight());

		// A 40x40 mark with a red band in its top ten rows is written over the file, so a
		// top-to-bottom flip can be seen: red moves to the bottom and blue to the top.
		Bitmap marked = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		marked.eraseColor(Color.BLUE);
		for (int x = 0; x < 40; x++)
			for (int y = 0; y < 10; y++)
				marked.setPixel(x, y, Color.RED);
		try (FileOutputStream out = new FileOutputStream(tmp)) {
			marked.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		App.click(a, "img_flipar");
		Bitmap flipped = App.decode(tmp);
		// Row 38 held blue before the flip; it is red now because the rows are mirrored.
		assertTrue(Color.red(flipped.getPixel(20, 38)) > 200);
		assertTrue(Color.blue(flipped.getPixel(20, 2)) > 200);
		assertTrue(App.shown(a._img_selfie.getObject()).sameAs(flipped));
	}

	@Test
	public void pauseReleasesTheCameraAndResumeOpensItAgain() throws Exception {
		main a = App.launch(true);
		Camera before = a._camex._cam;
		// Pause must release the camera; resume opens a new Camera object, and it previews again
		// once the looper has idled.
		App.controller.pause();
		assertTrue(((ShadowCamera) shadowOf(before)).isReleased());
		App.controller.resume();
		App.idle();
		assertNotSame(before, a._camex._cam);
		assertTrue(previewing(a));
	}

	@Test
	public void changeCameraOpensTheOtherOne() throws Exception {
		main a = App.launch(true);
		Camera front = a._camex._cam;
		// At launch the front camera, id 1, was open; the switch releases it and opens the back
		// one, id 0, and the second switch returns to id 1.
		App.click(a, "ChangeCamera");
		assertTrue(((ShadowCamera) shadowOf(front)).isReleased());
		assertEquals(0, ShadowCamera.getLastOpenedCameraId());
		assertTrue(previewing(a));
		App.click(a, "ChangeCamera");
		assertEquals(1, ShadowCamera.getLastOpenedCameraId());
	}

	/** Flash and size step to the next listed value; 1280x960 in force is not listed, so the second size comes. */
	@Test
	public void controlsStepToTheNextValue() throws Exception {
		main a = App.launch(true);
		// The first step from the launch setting reaches on; the toast and the device's committed
		// parameters both show it.
		App.click(a, "btnFlash");
		assertEquals("on", ShadowToast.getTextOfLatestToast());
		assertEquals("on", a._camex._cam.getParameters().getFlashMode());
		assertTrue(App.log().contains("0, 0, 0\n"));
		App.click(a, "btnPictureSize");
		assertEquals("640x480", ShadowToast.getTextOfLatestToast());
		assertEquals(640, a._camex._cam.getParameters().getPictureSize().width);
		App.click(a, "btnEffect");
		// The shadow's parameters list no colour effects, so the app reports that instead of
		// stepping.
		assertEquals("Effects not supported.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void effectsListedAndNoFlash() throws Exception {
		// Effects are added and flash modes removed on camera 1, which is then released before the
		// start, so the app finds these settings when it opens that camera.
		DeviceCamera.install(true);
		Camera device = Camera.open(1);
		Camera.Parameters p = device.getParameters();
		p.set("effect-values", "none,mono,sepia");
		p.set("effect", "none");
		// Without "flash-mode-values", getSupportedFlashModes returns null and _tolist gives an
		// uninitialized list.
		p.remove("flash-mode-values");
		device.setParameters(p);
		device.release();
		main a = App.start();
		App.click(a, "btnEffect");
		// mono is the entry after the current none.
		assertEquals("mono", ShadowToast.getTextOfLatestToast());
		assertEquals("mono", a._camex._cam.getParameters().getColorEffect());
		App.click(a, "btnFlash");
		assertEquals("Flash not supported.", ShadowToast.getTextOfLatestToast());
	}
}
