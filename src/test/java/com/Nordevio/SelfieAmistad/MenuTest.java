/*
 * Tests of the action bar menu and the back key in main. item finds a menu item by its title. tap
 * queues the click on the dialog's button on the main looper before invoking the item, because the
 * dialog the item opens is modal and is answered while the invoke call waits. The tests then check
 * the dialog's texts and the intent that was started: a share chooser, the store page, the
 * developer page, or none after No, gracias.
 */
package com.Nordevio.SelfieAmistad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import com.android.internal.view.menu.MenuItemImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceCamera.class)
public class MenuTest {
	/**
	 * Expected both as the end of the share text and as the data of Aplicaciones Similares.
	 */
	private static final String DEVELOPER = "https://play.google.com/store/apps/developer?id=ExampleDev";

	private static MenuItem item(main a, String title) {
		Menu menu = shadowOf(a).getOptionsMenu();
		for (int i = 0; i < menu.size(); i++)
			if (menu.getItem(i).getTitle().equals(title))
				return menu.getItem(i);
		// Fails with the title that wasn't found.
		throw new AssertionError(title);
	}

	/** Taps the item; the modal dialog that it opens is answered with the button given. */
	private static AlertDialog tap(main a, String title, final int answer) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				// Runs while the dialog waits and closes it with the chosen button.
				ShadowAlertDialog.getLatestAlertDialog().getButton(answer).performClick();
			}
		});
		((MenuItemImpl) item(a, title)).invoke();
		// Returned after the dialog closed, so tests can still read its title, message and
		// buttons.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void actionBarHasTheThreeItemsWithIcons() throws Exception {
		main a = App.launch(true);
		String[] titles = {"Recomendar", "Valorar", "Aplicaciones Similares"};
		String[] icons = {"s_share.png", "s_like.png", "sesmi.png"};
		for (int i = 0; i < 3; i++)
			assertTrue(((BitmapDrawable) item(a, titles[i]).getIcon()).getBitmap().sameAs(App.asset(icons[i])));
	}

	@Test
	public void recomendarSharesTheMessage() throws Exception {
		main a = App.launch(true);
		AlertDialog dialog = tap(a, "Recomendar", DialogInterface.BUTTON_POSITIVE);
		assertEquals("Recomendar", shadowOf(dialog).getTitle());
		assertEquals("Si te ha gustado esta App, puedes recomendarla", shadowOf(dialog).getMessage());
		assertEquals("No, gracias", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		Intent chooser = shadowOf(a).getNextStartedActivity();
		assertEquals("Choose", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text.contains("Felicitaciones con Selfie"));
		assertTrue(text.contains("https://play.google.com/store/apps/details?id=com.Nordevio.SelfieAmistad"));
		assertTrue(text.endsWith(DEVELOPER));
	}

	@Test
	public void valorarOpensTheStore() throws Exception {
		main a = App.launch(true);
		AlertDialog dialog = tap(a, "Valorar", DialogInterface.BUTTON_POSITIVE);
		assertEquals("Valorar", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		Intent view = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		// A market: Uri to the app's own package.
		assertEquals("market://details?id=com.Nordevio.SelfieAmistad", view.getDataString());
	}

	@Test
	public void noGraciasStartsNothing() throws Exception {
		main a = App.launch(true);
		tap(a, "Recomendar", DialogInterface.BUTTON_NEGATIVE);
		tap(a, "Valorar", DialogInterface.BUTTON_NEGATIVE);
		// Answering No to either dialog starts no activity, and the last dialog is closed.
		assertNull(shadowOf(a).getNextStartedActivity());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void aplicacionesSimilaresOpensTheDeveloperPage() throws Exception {
		main a = App.launch(true);
		((MenuItemImpl) item(a, "Aplicaciones Similares")).invoke();
		Intent view = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(DEVELOPER, view.getDataString());
	}

	/** Back asks for an interstitial and finishes; another key keeps the default handling. */
	@Test
	public void backKeyShowsAnInterstitialAndFinishes() throws Exception {
		main a = App.launch(true);
		// A key other than back returns false and asks for no interstitial.
		assertFalse(a.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)));
		assertEquals(0, App.count(App.log(), "showInterstitial"));
		// Back returns true; the interstitial log line and the finishing appear only after the
		// looper idles.
		assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		App.idle();
		assertEquals(1, App.count(App.log(), "showInterstitial"));
		assertTrue(a.isFinishing());
	}
}
