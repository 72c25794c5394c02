/*
 * Robolectric tests that open Infos the way Main launches it, replaying the intent that Main's
 * Infos button started. They check that the services icon is tinted and that the services button
 * gives press feedback and opens the site address. They also check that when no app can handle the
 * link, nothing is started and Infos does not finish.
 */
package fr.dravibex.dias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InfosTest {

	/** Opens Infos the way its user does: Main's Infos button. */
	private Infos openFromMain() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		MainTest.press(main.findViewById(R.id.layout_info));
		// The intent taken from Main's shadow is the one the press produced, so Infos gets the
		// same extras and data as a real launch.
		return Robolectric.buildActivity(Infos.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	@Test
	public void opensWithTintedServicesButton() {
		MainTest.assertTinted(openFromMain(), R.id.img_nos_services);
	}

	@Test
	public void servicesButtonOpensTheSite() {
		Infos infos = openFromMain();
		MainTest.assertPressFeedback(infos.findViewById(R.id.layout_services));
		Intent i = shadowOf(infos).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals(Uri.parse(infos.getString(R.string.url_site_internet)), i.getData());
	}

	@Test
	public void noAppForTheLinkKeepsTheScreenOpen() {
		Infos infos = openFromMain();
		// With activity checking on, an intent that no installed activity resolves cannot be
		// started, as on a device without a matching app.
		shadowOf(infos.getApplication()).checkActivities(true);
		infos.findViewById(R.id.layout_services).performClick();
		assertNull(shadowOf(infos).getNextStartedActivity());
		assertFalse(infos.isFinishing());
	}
}
