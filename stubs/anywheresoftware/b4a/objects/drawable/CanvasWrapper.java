// Stand-in for the runtime's canvas and bitmap wrappers (outside code that no registry serves).
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.io.InputStream;
import java.io.OutputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class CanvasWrapper {
	/** Read by name (through reflection) by code that hands the canvas to View.draw. */
	public Canvas canvas;

	public void Initialize2(Bitmap bitmap) {
		canvas = new Canvas(bitmap);
	}

	/** Draws the bitmap (the whole of it where srcRect is null) mirrored along the axes asked for. */
	public void DrawBitmapFlipped(Bitmap bitmap, Rect srcRect, Rect destRect, boolean horizontally, boolean vertically) {
		canvas.save();
		canvas.scale(horizontally ? -1 : 1, vertically ? -1 : 1, destRect.exactCenterX(), destRect.exactCenterY());
		canvas.drawBitmap(bitmap, srcRect, destRect, null);
		canvas.restore();
	}

	public static class RectWrapper extends AbsObjectWrapper<Rect> {
		public void Initialize(int left, int top, int right, int bottom) {
			setObject(new Rect(left, top, right, bottom));
		}
	}

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public void Initialize(String dir, String fileName) throws java.io.IOException {
			Initialize3(decode(dir, fileName, null));
			if (getObject() == null)
				throw new java.io.IOException("Not an image: " + fileName);
		}

		/** Decodes a file of a folder, or of the assets, with the options given (or none). */
		public static Bitmap decode(String dir, String fileName, BitmapFactory.Options o) throws java.io.IOException {
			InputStream in = File.OpenInputStream(dir, fileName);
			try {
				return BitmapFactory.decodeStream(in, null, o);
			} finally {
				in.close();
			}
		}

		public void Initialize3(Bitmap bitmap) {
			setObject(bitmap);
		}

		public void InitializeMutable(int width, int height) {
			setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
		}

		public int getWidth() {
			return getObject().getWidth();
		}

		public int getHeight() {
			return getObject().getHeight();
		}

		public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) {
			getObject().compress(format, quality, out);
		}
	}
}
