/*
 * Robolectric shadow of android.hardware.Camera used by every test class. install declares which
 * cameras exist. takePicture builds a one-colour JPEG at the committed picture size and hands it
 * to the JPEG callback, and autoFocus reports success at once. Both callbacks run synchronously
 * inside the app's call, so the tests see the results without idling.
 */
package com.Nordevio.SelfieAmistad;

import android.graphics.Bitmap;
import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;

/**
 * Device stand-in (the camera is a device and is not rebuilt): Robolectric's camera shadow with a back
 * camera (0) and a front camera (1). A picture is a real JPEG frame of the picture size in force, in
 * one plain colour; auto-focus succeeds at once.
 */
@Implements(Camera.class)
public class DeviceCamera extends ShadowCamera {
	/**
	 * Every frame is filled with this colour; CardTest compares the drawn card against it.
	 */
	public static final int PICTURE_COLOR = 0xFF3366CC;
	/**
	 * The real Camera object, passed back to the callbacks.
	 */
	@RealObject private Camera camera;

	/** A back camera, and a front one where asked; parameters as the device comes. */
	public static void install(boolean withFront) {
		// Clears the cameras of an earlier test before adding ids 0 and 1.
		clearCameraInfo();
		for (int id = 0; id < (withFront ? 2 : 1); id++) {
			Camera.CameraInfo info = new Camera.CameraInfo();
			info.facing = id == 0 ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
			addCameraInfo(id, info);
		}
	}

	/** Like a device, the preview stops when the picture is taken. */
	@Implementation
	protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
		Camera.Size size = getParameters().getPictureSize();
		Bitmap frame = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
		frame.eraseColor(PICTURE_COLOR);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Quality 95 produces a real JPEG that BitmapFactory decodes back to the same size.
		frame.compress(Bitmap.CompressFormat.JPEG, 95, out);
		stopPreview();
		jpeg.onPictureTaken(out.toByteArray(), camera);
	}

	@Implementation
	protected void autoFocus(Camera.AutoFocusCallback callback) {
		callback.onAutoFocus(true, camera);
	}
}
