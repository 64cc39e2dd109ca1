/*
 * Robolectric tests of the settings screen. They cover the toggles' stored values and icons, the
 * volume bar's effect on the device and its restore on reopen, the password dialog's GO and CANCEL
 * paths, and the redirect to the siren while an alert is active. The typePassword and press
 * helpers are also used by SirenTest.
 */
package newyork.donottouchmymobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Built on the application context, so it reads the same preferences the screens write.
	 */
	private final PrefsStore prefs = new PrefsStore(context);
	private final AudioManager audio = (AudioManager) context
			.getSystemService(Context.AUDIO_SERVICE);

	private Act_Setting open() {
		return Robolectric.buildActivity(Act_Setting.class).setup().get();
	}

	// taps the image that opens the password dialog (START or STOP), then the
	// given digits, and returns the dialog
	static AlertDialog typePassword(Activity screen, int startId,
			String digits) {
		screen.findViewById(startId).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		for (char digit : digits.toCharArray()) {
			// Digit buttons are looked up by resource name, so the digit 3 finds the id named
			// button_3.
			dialog.findViewById(screen.getResources().getIdentifier(
					"button_" + digit, "id", screen.getPackageName()))
					.performClick();
		}
		return dialog;
	}

	// taps a button of the dialog and lets the dialog handle it
	static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling runs the work the click posted, such as dismissing the dialog and showing any
		// dialog opened in its place.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private int iconOf(Act_Setting setting, int imageId) {
		ImageView image = (ImageView) setting.findViewById(imageId);
		// Reports which drawable resource the image was last set from, so icons are compared by
		// resource id.
		return shadowOf(image.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void eachCheckboxStoresItsStateAndSwitchesItsIcon() {
		int[] boxes = { R.id.chk_flash, R.id.chk_vibrate, R.id.chk_sound };
		int[] images = { R.id.imgFlash, R.id.imgVibrate, R.id.imgSound };
		int[] offIcons = { R.drawable.flashlight_off, R.drawable.vibration_off,
				R.drawable.sound_off };
		String[] keys = { "flashlight_on_off", "vibrate_on_off", "sound_on_off" };
		Act_Setting setting = open();
		// One click is expected to store "0" and show the off icon, so every box must start
		// checked.
		for (int i = 0; i < 3; i++) {
			setting.findViewById(boxes[i]).performClick();
			assertEquals("0", prefs.getString(keys[i], null));
			assertEquals(offIcons[i], iconOf(setting, images[i]));
		}
	}

	@Test
	public void volumeBarSetsDeviceVolumeAndComesBackOnReopen() {
		int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		((SeekBar) open().findViewById(R.id.seekBar1)).setProgress(80);
		// If the stream maximum were 15, progress 80 would give (int)(15 * 0.8) = 12.
		assertEquals((int) (max * 0.8f),
				audio.getStreamVolume(AudioManager.STREAM_MUSIC));

		// Zeroing the volume proves the reopened screen applies the stored 80 again rather than
		// reading the device's volume.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
		SeekBar reopened = (SeekBar) open().findViewById(R.id.seekBar1);
		assertEquals(80, reopened.getProgress());
		assertEquals((int) (max * 0.8f),
				audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void digitsAndGoStorePasswordAndArmTheAlarm() {
		Act_Setting setting = open();
		// GO sits on the negative button, so BUTTON_NEGATIVE means GO in these tests and
		// BUTTON_POSITIVE means CANCEL.
		press(typePassword(setting, R.id.startservice, "305"),
				DialogInterface.BUTTON_NEGATIVE);

		assertEquals("305", prefs.getString("enter_pw_value", null));
		assertEquals(ServiceAlarm.class.getName(), shadowOf(setting)
				.getNextStartedService().getComponent().getClassName());
		assertTrue(setting.isFinishing());
	}

	@Test
	public void emptyGoAsksAgainAndCancelArmsNothing() {
		Act_Setting setting = open();
		AlertDialog empty = typePassword(setting, R.id.startservice, "");
		press(empty, DialogInterface.BUTTON_NEGATIVE);
		AlertDialog again = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// A different, showing dialog proves the empty GO opened a new dialog.
		assertNotSame(empty, again);
		assertTrue(again.isShowing());

		AlertDialog cancelled = typePassword(setting, R.id.startservice, "42");
		press(cancelled, DialogInterface.BUTTON_POSITIVE);
		assertFalse(cancelled.isShowing());
		// Neither the empty GO nor the CANCEL stored a password or started the service.
		assertNull(prefs.getString("enter_pw_value", null));
		assertNull(shadowOf(setting).getNextStartedService());
		assertFalse(setting.isFinishing());
	}

	@Test
	public void settingsLeadBackToTheSirenWhileItIsActive() {
		// An alert value of 1 marks a running alarm, so the settings screen is expected to open
		// the siren and finish.
		prefs.putString("alert_value", "1");
		AppStartTest.opened(open(), Act_Siren.class);
	}
}
