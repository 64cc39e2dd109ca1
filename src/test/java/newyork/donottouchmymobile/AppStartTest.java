/*
 * Robolectric test of the screen flow. It launches the app through its launcher intent, taps start
 * to reach settings, presses Back there to return to the start screen, and presses Back again to
 * reach the exit screen. The opened helper checks each step and also requires the screen being
 * left to be finishing.
 */
package newyork.donottouchmymobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	// the screen that activity started last, checked to be of the given class
	static Intent opened(Activity from, Class<? extends Activity> screen) {
		// getNextStartedActivity removes the intent it returns, so a second call on the same
		// activity sees the next started screen or null.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		assertTrue(from.isFinishing());
		return intent;
	}

	@Test
	public void startScreenLeadsToSettingsAndBackToExit() throws Exception {
		Activity slash = Start.launch();
		assertTrue(slash instanceof Act_Slash);

		slash.findViewById(R.id.buttonStart).performClick();
		Intent toSetting = opened(slash, Act_Setting.class);

		// Each next screen is built from the captured intent, so it starts exactly as the previous
		// screen requested.
		Activity setting = Robolectric.buildActivity(Act_Setting.class, toSetting)
				.setup().get();
		setting.onBackPressed();
		Intent toSlash = opened(setting, Act_Slash.class);

		Activity slashAgain = Robolectric.buildActivity(Act_Slash.class, toSlash)
				.setup().get();
		slashAgain.onBackPressed();
		opened(slashAgain, Act_Exit.class);
	}
}
