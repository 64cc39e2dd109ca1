/*
 * Robolectric tests of the exit screen. With a network, its page is loaded and visible; offline,
 * it is hidden and never loaded. The two exit images either close the app or return to the start
 * screen. The tests also check that the settings screen's banner area gets a height only when
 * connected.
 */
package newyork.donottouchmymobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {

	private void goOffline() {
		Context context = RuntimeEnvironment.getApplication();
		// A null active network makes NetworkUtil.isConnected report false for every screen built
		// afterwards.
		shadowOf((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
	}

	private WebView page(Activity exit) {
		return (WebView) exit.findViewById(R.id.adsWebView);
	}

	/**
	 * Builds a fresh settings screen on each call, so the banner height reflects the network state
	 * at that moment.
	 */
	private int bannerHeight() {
		Activity setting = Robolectric.buildActivity(Act_Setting.class).setup()
				.get();
		return setting.findViewById(R.id.mainLayout1).getLayoutParams().height;
	}

	@Test
	public void connectedShowsThePageAndTheBannerPlace() {
		Act_Exit exit = Robolectric.buildActivity(Act_Exit.class).setup().get();
		// The expected address is the full page address the exit screen builds and loads while
		// connected.
		assertEquals("http://localhost/exit/editor.html",
				shadowOf(page(exit)).getLastLoadedUrl());
		assertEquals(View.VISIBLE, page(exit).getVisibility());
		assertTrue(bannerHeight() > 0);
	}

	@Test
	public void offlineHidesThePageAndTheBanner() {
		goOffline();
		Act_Exit exit = Robolectric.buildActivity(Act_Exit.class).setup().get();
		assertNull(shadowOf(page(exit)).getLastLoadedUrl());
		assertEquals(View.GONE, page(exit).getVisibility());
		assertEquals(0, bannerHeight());
	}

	@Test
	public void exitImagesCloseTheAppOrGoBackToTheStart() {
		Act_Exit exit = Robolectric.buildActivity(Act_Exit.class).setup().get();
		exit.findViewById(R.id.editAds2).performClick();
		assertTrue(exit.isFinishing());
		// Null shows that this image only finishes the screen and opens nothing else.
		assertNull(shadowOf(exit).getNextStartedActivity());

		Act_Exit other = Robolectric.buildActivity(Act_Exit.class).setup().get();
		other.findViewById(R.id.editAds3).performClick();
		AppStartTest.opened(other, Act_Slash.class);
	}
}
