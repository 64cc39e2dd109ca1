/*
 * Robolectric tests of the alarm: the motion service that opens the siren, the siren's sound,
 * vibration and torch blinking, the effect of the toggles, the stop password, and the restart
 * after Back. Before each test, a camera flash is declared, media playback is faked and recorded,
 * and the password, volume and active alert are preset. After each test, any siren still open is
 * torn down so its timers and vibrating thread stop.
 */
package newyork.donottouchmymobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Vibrator;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SirenTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final PrefsStore prefs = new PrefsStore(context);
	/**
	 * Records every source the faked player is given, so an empty list means no sound was loaded.
	 */
	private final List<DataSource> played = new ArrayList<>();
	private ActivityController<Act_Siren> controller;

	@Before
	public void setUpDevice() {
		shadowOf(context.getPackageManager()).setSystemFeature(
				PackageManager.FEATURE_CAMERA_FLASH, true);
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			played.add(source);
			// Each source reports a length of one second and no preparation delay.
			return new MediaInfo(1000, 0);
		});
		// Preset as if the alarm had been armed with password 1234 and volume 40 and then
		// triggered.
		prefs.putString("enter_pw_value", "1234");
		prefs.putString("sound_value_mp3", "40");
		prefs.putString("alert_value", "1");
	}

	@After
	public void closeSiren() {
		// Tests that destroy the siren themselves set controller to null, so it is not torn down
		// twice.
		if (controller != null) {
			controller.pause().stop().destroy();
		}
	}

	private Act_Siren ring() {
		controller = Robolectric.buildActivity(Act_Siren.class).setup();
		return controller.get();
	}

	private ShadowVibrator vibrator() {
		return shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE));
	}

	// waits for the vibrating thread to reach the vibrator
	private void awaitVibrating(boolean on) throws InterruptedException {
		// Vibration happens on another thread, so the check polls up to 100 times at 20 ms
		// intervals, about two seconds, before asserting.
		for (int i = 0; i < 100 && vibrator().isVibrating() != on; i++) {
			Thread.sleep(20);
		}
		assertEquals(on, vibrator().isVibrating());
	}

	private void idleFor(long millis) {
		// Advances the main looper's clock, running the timer ticks and posted work that fall due
		// in that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void moveBeyondTheLimitOpensTheSiren() {
		prefs.putString("alert_value", "0");
		SensorManager sensors = (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);
		// Robolectric has no accelerometer until one is added, and the service asks for the
		// default one when it is created.
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		ServiceController<ServiceAlarm> service = Robolectric
				.buildService(ServiceAlarm.class).create().startCommand(0, 1);

		// The first reading only becomes the rest position.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder
				.newBuilder(accelerometer, new float[] { 0, 0, 9.8f }).build());
		// Differences of 1.5, 1.5 and 1.2 all stay within the limit of 2.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder
				.newBuilder(accelerometer, new float[] { 1.5f, -1.5f, 11f }).build());
		assertNull(shadowOf(service.get()).getNextStartedActivity());
		assertEquals("0", prefs.getString("alert_value", null));

		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder
				.newBuilder(accelerometer, new float[] { 0, 2.5f, 9.8f }).build());
		Intent siren = shadowOf(service.get()).getNextStartedActivity();
		assertEquals(Act_Siren.class.getName(), siren.getComponent().getClassName());
		assertTrue((siren.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		assertEquals("1", prefs.getString("alert_value", null));

		service.destroy();
		assertFalse(shadowOf(sensors).hasListener(service.get()));
	}

	@Test
	public void sirenSoundsVibratesAndBlinksTheTorch() throws Exception {
		Act_Siren siren = ring();
		AudioManager audio = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		// The stored 40 percent becomes (int)(max * 0.4); a maximum of 15 would give 6.
		assertEquals((int) (audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 0.4f),
				audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(R.raw.woh_woh, shadowOf(Act_Siren.mediaPlayer).getSourceResId());
		assertTrue(Act_Siren.mediaPlayer.isPlaying());
		awaitVibrating(true);

		// The first tick is expected at once, turning the torch on, then one switch per further
		// second: off at 1000 ms and on again at 2000 ms.
		idleFor(0);
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH,
				siren.cameraParams.getFlashMode());
		idleFor(1000);
		assertEquals(Camera.Parameters.FLASH_MODE_OFF,
				siren.cameraParams.getFlashMode());
		idleFor(1000);
		assertTrue(siren.torchOn);
	}

	@Test
	public void sirenWithTogglesOffIsSilentStillAndDark() {
		prefs.putString("flashlight_on_off", "0");
		prefs.putString("vibrate_on_off", "0");
		prefs.putString("sound_on_off", "0");
		Act_Siren siren = ring();
		// Two seconds would have covered several torch ticks, yet the torch stays off and no sound
		// or vibration starts.
		idleFor(2000);
		assertTrue(played.isEmpty());
		assertFalse(vibrator().isVibrating());
		assertFalse(siren.torchOn);
	}

	@Test
	public void rightPasswordStopsTheSirenForGood() throws Exception {
		Act_Siren siren = ring();
		awaitVibrating(true);
		SettingTest.press(SettingTest.typePassword(siren, R.id.imgStopSiren, "1234"),
				DialogInterface.BUTTON_NEGATIVE);

		assertEquals("0", prefs.getString("alert_value", null));
		assertTrue(siren.isFinishing());
		// END is the state of a released player.
		assertEquals(ShadowMediaPlayer.State.END,
				shadowOf(Act_Siren.mediaPlayer).getState());
		awaitVibrating(false);
		idleFor(2000);
		assertFalse(siren.torchOn);

		// Once the stopped siren is destroyed, no restart alarm may remain scheduled.
		controller.pause().stop().destroy();
		controller = null;
		assertNull(shadowOf(alarms()).getNextScheduledAlarm());
	}

	@Test
	public void wrongPasswordLeavesItRinging() throws Exception {
		Act_Siren siren = ring();
		AlertDialog dialog = SettingTest.typePassword(siren, R.id.imgStopSiren, "12");
		// Only two of the four digits are typed, so the check fails.
		SettingTest.press(dialog, DialogInterface.BUTTON_NEGATIVE);

		assertEquals("1", prefs.getString("alert_value", null));
		assertFalse(siren.isFinishing());
		assertTrue(Act_Siren.mediaPlayer.isPlaying());
		assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
		awaitVibrating(true);
	}

	@Test
	public void backWhileActiveBringsTheSirenBack() {
		Act_Siren siren = ring();
		// Back while alert_value is still 1 is expected to schedule a restart alarm.
		siren.onBackPressed();
		controller.pause().stop().destroy();
		controller = null;

		ShadowAlarmManager.ScheduledAlarm restart = shadowOf(alarms())
				.peekNextScheduledAlarm();
		// Firing the alarm and idling delivers its broadcast, and the receiver starts the siren
		// again from the application context.
		shadowOf(alarms()).fireAlarm(restart);
		shadowOf(Looper.getMainLooper()).idle();
		Intent again = shadowOf(RuntimeEnvironment.getApplication())
				.getNextStartedActivity();
		assertEquals(Act_Siren.class.getName(), again.getComponent().getClassName());
	}

	private AlarmManager alarms() {
		return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	}
}
