/*
 * Tests of the start: the first-create log line, the title, the loaded views, the first
 * background, the three menu items and the front camera. Other tests cover scaling the 320x480
 * design to a 400dp by 700dp screen, and which views the layout gave click or touch listeners.
 */
package com.Nordevio.SelfieAmistad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceCamera.class)
public class StartTest {
	@Test
	public void startsAsTheLauncherDoes() throws Exception {
		main a = App.launch(true);
		// isFirst is true because App.start reset the first-run flags.
		assertTrue(App.log().contains("** Activity (main) Create, isFirst = true **\n"));
		assertEquals("Felicitaciones con Selfie", a.getTitle());
		assertNotNull(a._panelselfie.getObject());
		assertNotNull(a._lf1_btshareimg.getObject());
		assertTrue(App.shown(a._img_foto.getObject()).sameAs(App.asset("fondo_0.png")));
		Menu menu = shadowOf(a).getOptionsMenu();
		assertEquals(3, menu.size());
		// The front camera, id 1, is the one opened at start.
		assertEquals(1, ShadowCamera.getLastOpenedCameraId());
	}

	/** The views are placed on a 320x480 design and scaled to the screen, the strip 55 px above the bottom. */
	@Test
	@Config(qualifiers = "w400dp-h700dp")
	public void scalesTheDesignToTheScreen() throws Exception {
		main a = App.launch(true);
		int width = a._activity.getWidth(), height = a._activity.getHeight();
		// Ratios as the design scaling uses them: width over 320 and height over 480, so 400/320 =
		// 1.25.
		double wr = width / 320.0, hr = height / 480.0;
		assertEquals(400, width);
		assertEquals(width, a._panel1.getWidth());
		// Cast to int as _escalar does, so each expected value is truncated the same way.
		assertEquals((int) (330 * hr), a._panel1.getHeight());
		assertEquals((int) (100 * wr), a._panel2.getLeft());
		assertEquals((int) (85 * hr), a._panel2.getTop());
		assertEquals((int) (160 * hr), a._panelselfie.getHeight());
		// panel3 is placed from the bottom rather than scaled: its top is the screen height less
		// its own height and 55.
		assertEquals(height - a._panel3.getHeight() - 55, a._panel3.getTop());
		assertEquals((int) (80 * hr), a._lf1_panel1.getHeight());
		assertEquals((int) (145 * wr), a._lf1_btshareimg.getLeft());
		assertEquals((int) (40 * hr), a._lf1_btshareimg.getHeight());
	}

	/** LoadLayout wires a click or a touch only where the module has the sub. */
	@Test
	public void layoutWiresTheSubsThatExist() throws Exception {
		main a = App.launch(true);
		assertTrue(a.findViewById(a.getResources().getIdentifier("ChangeCamera", "id", a.getPackageName())).hasOnClickListeners());
		assertTrue(a._img_rotar.getObject().hasOnClickListeners());
		// img_foto and panel2 have no click sub, so they get no listener; dragging the frame goes
		// through panel1's touch listener.
		assertFalse(a._img_foto.getObject().hasOnClickListeners());
		assertFalse(a._panel2.getObject().hasOnClickListeners());
		assertTrue(shadowOf(a._panel1.getObject()).getOnTouchListener() != null);
		assertTrue(shadowOf(a._panel2.getObject()).getOnTouchListener() == null);
	}
}
