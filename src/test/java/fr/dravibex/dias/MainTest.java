/*
 * Robolectric tests for Main's five buttons: their tinted icons, the intent each press starts, the
 * call permission flow, the pressed and released fill colour, and ending the process when Main is
 * destroyed. press, assertTinted and assertPressFeedback are static so InfosTest can reuse them on
 * its own activity.
 */
package fr.dravibex.dias;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Process;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainTest {

	/**
	 * JUnit makes a new instance for each test, so every test starts from its own fully set-up
	 * Main.
	 */
	private final ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
	private final Main main = controller.get();

	/** Touches the view as a finger does: down, then up. */
	static void press(View v) {
		// The events use down and event time 0, point (1, 1) and no meta state. The point lies
		// inside the view, so the up completes a click.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	/** A white icon pixel through tintBitmap: icon_bouton, with 1 added to blue. */
	static void assertTinted(Activity a, int imageId) {
		ImageView img = a.findViewById(imageId);
		int c = a.getColor(R.color.icon_bouton);
		// The cast requires the icon's drawable to be a bitmap. The pixel at (24, 24) is sampled
		// from it.
		int pixel = ((BitmapDrawable) img.getDrawable()).getBitmap().getPixel(24, 24);
		// Alpha is forced to 255. For example, an icon_bouton of 0xFF102030 is expected as
		// 0xFF102031.
		assertEquals(Color.argb(255, Color.red(c), Color.green(c), Color.blue(c) + 1), pixel);
	}

	@Test
	public void startsWithFiveTintedButtons() {
		for (int id : new int[] {R.id.img_info, R.id.img_car, R.id.img_map, R.id.img_phone, R.id.img_nos_services}) {
			assertTinted(main, id);
		}
	}

	@Test
	public void infosButtonOpensInfos() {
		press(main.findViewById(R.id.layout_info));
		// getNextStartedActivity removes the intent it returns from the shadow's queue.
		Intent i = shadowOf(main).getNextStartedActivity();
		assertEquals(Infos.class.getName(), i.getComponent().getClassName());
	}

	@Test
	public void linkButtonsOpenTheirAddresses() {
		int[][] buttons = {{R.id.layout_car, R.string.url_page_reservation},
				{R.id.layout_map, R.string.url_google_map}, {R.id.layout_services, R.string.url_site_internet}};
		// Each press's intent is consumed before the next press, so every button is checked
		// against its own address.
		for (int[] b : buttons) {
			press(main.findViewById(b[0]));
			Intent i = shadowOf(main).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, i.getAction());
			assertEquals(Uri.parse(main.getString(b[1])), i.getData());
		}
	}

	private void assertCalled() {
		Intent i = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, i.getAction());
		// The expected data is "tel:" followed by the direct-call number string.
		assertEquals(Uri.parse("tel:" + main.getString(R.string.numero_appel_direct)), i.getData());
	}

	@Test
	public void phoneButtonCallsWhenAllowed() {
		// With the permission already granted, the press calls at once with no request step.
		shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
		press(main.findViewById(R.id.layout_phone));
		assertCalled();
	}

	@Test
	public void phoneButtonAsksThenCallsOnlyOnceGranted() {
		press(main.findViewById(R.id.layout_phone));
		// Without the permission, the press first starts only the system permission request, with
		// request code 0 for CALL_PHONE.
		assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
		String[] asked = {Manifest.permission.CALL_PHONE};
		assertEquals(0, shadowOf(main).getLastRequestedPermission().requestCode);
		assertArrayEquals(asked, shadowOf(main).getLastRequestedPermission().requestedPermissions);
		// A denial must start nothing. The later grant, sent with the same request code, must
		// place the call.
		main.onRequestPermissionsResult(0, asked, new int[] {PackageManager.PERMISSION_DENIED});
		assertNull(shadowOf(main).getNextStartedActivity());
		main.onRequestPermissionsResult(0, asked, new int[] {PackageManager.PERMISSION_GRANTED});
		assertCalled();
	}

	/** Checks the half-opacity fill while pressed, and the full fill and the click on release. */
	static void assertPressFeedback(View button) {
		int c = button.getContext().getColor(R.color.bg_bouton);
		GradientDrawable fill = (GradientDrawable) button.getBackground();
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		// While held down, the fill keeps bg_bouton's colour at alpha 0x80. For example,
		// 0xFF3366CC becomes 0x803366CC.
		assertEquals((c & 0xFFFFFF) | 0x80000000, fill.getColor().getDefaultColor());
		// Nothing starts on touch down; the click only happens on release.
		assertNull(shadowOf((Activity) button.getContext()).getNextStartedActivity());
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		assertEquals(c, fill.getColor().getDefaultColor());
	}

	@Test
	public void pressShowsHalfOpacityThenClicks() {
		assertPressFeedback(main.findViewById(R.id.layout_info));
		assertEquals(Infos.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void leavingMainEndsTheProcess() {
		// Main is driven through the rest of its lifecycle, and its destruction must kill the
		// current process, as recorded by ShadowProcess.
		controller.pause().stop().destroy();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
