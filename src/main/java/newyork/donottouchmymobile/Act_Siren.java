/*
 * Runs the alarm screen. On creation it stops ServiceAlarm and sets the music-stream volume from a
 * stored percentage. Then, following three stored on/off flags, it starts a torch timer, a
 * vibration thread and a looping siren. The stop button opens a numeric password dialog, and that
 * dialog's Go and Cancel buttons hand control to listener classes. onDestroy calls stopAlarm and,
 * if the stored alert value is "1", schedules a broadcast one second later.
 */
package newyork.donottouchmymobile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class Act_Siren extends Activity implements View.OnClickListener,
		MediaPlayer.OnCompletionListener, SurfaceHolder.Callback {
	/**
	 * Static, so one player is shared by every instance of this activity; playSiren releases any
	 * earlier player before creating a new one.
	 */
	public static MediaPlayer mediaPlayer;
	Context context;
	private ImageView stopButton;
	EditText passwordField;
	private String flashState, vibrateState, soundState;
	String password;
	PrefsStore prefs;

	/** These are the objects needed for vibration */
	Vibrator vibrator;
	/**
	 * Written by both startCountdown and startVibration and cleared by stopAlarm, so the torch
	 * path and the vibration path share this one flag.
	 */
	boolean vibrating;
	private boolean hasFlash;
	private boolean flashWasOn;
	private Camera camera;
	boolean torchOn;
	Camera.Parameters cameraParams;
	SurfaceView previewSurface;
	SurfaceHolder surfaceHolder;
	private CountDownTimer countDownTimer = null;

	// returns the input unchanged if it cannot be decrypted
	public static String decrypt(String encryptedData) {
		// Starts out as the input, so every caught failure below returns the input text.
		String decrypted_string = encryptedData;
		try {
			// DESKeySpec uses the first eight bytes of the key text and throws InvalidKeyException
			// if there are fewer.
			DESKeySpec keySpec = new DESKeySpec(Act_Exit.desKey.getBytes("UTF8"));
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey key = keyFactory.generateSecret(keySpec);

			// Base64.decode throws IllegalArgumentException on malformed input; that type is not
			// caught here and reaches the caller.
			byte[] encrypted_array = Base64.decode(encryptedData, Base64.DEFAULT);
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, key);
			byte[] raw = cipher.doFinal(encrypted_array);
			decrypted_string = new String(raw);
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (InvalidKeySpecException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (BadPaddingException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
		}
		return decrypted_string;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_siren);
		context = this;
		hasFlash = getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_CAMERA_FLASH);
		bindStopButton();
		prefs = new PrefsStore(this);

		// init values
		flashState = prefs.getString("flashlight_on_off", "1");
		vibrateState = prefs.getString("vibrate_on_off", "1");
		soundState = prefs.getString("sound_on_off", "1");

		password = prefs.getString("enter_pw_value", "azsqqf");
		stopService(new Intent(getBaseContext(), ServiceAlarm.class));
		int volumelevel = Integer.parseInt(prefs.getString("sound_value_mp3",
				"50"));
		setVolume(volumelevel);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// check flags before start
		if (flashState.equals("1") && hasFlash) {
			// Reset so that the guard in turnOnTorch can pass; the torch runs only when the
			// setting is on and the device reports a camera flash.
			torchOn = false;
			openCamera();
			startCountdown(1000, true);
		}
		if (vibrateState.equals("1")) {
			startVibration(true);
		}
		if (soundState.equals("1")) {
			playSiren();
		}
	}

	// countdown timer
	void startCountdown(long value, boolean torch) {
		// The torch flag is stored in vibrating, and a timer is built only when it is true; value
		// is the total time in milliseconds and 1000 is the tick interval.
		vibrating = torch;

		if (vibrating) {
			countDownTimer = new SirenCountDownTimer(this, value, 1000);
			countDownTimer.start();
		}
	}

	private void playSiren() {

		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		mediaPlayer = MediaPlayer.create(Act_Siren.this, R.raw.woh_woh);
		// With this activity as the completion listener, onCompletion restarts playback, so the
		// sound loops until stopAlarm releases the player.
		mediaPlayer.setOnCompletionListener(this);
		mediaPlayer.start();
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.start();
	}

	/**
	 * Turns a percentage into steps of the music stream, truncating: with a maximum of 15, 50
	 * gives 7.5, which is cast to 7; 0 mutes the stream.
	 */
	private void setVolume(int percentage) {
		// set the volume level for the device
		AudioManager mgr = (AudioManager) this
				.getSystemService(Context.AUDIO_SERVICE);
		// calculate the nbr of steps on the traditional volume
		int nbrSteps = (int) (mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * (percentage / 100f));
		// set the volume for music
		mgr.setStreamVolume(AudioManager.STREAM_MUSIC, nbrSteps, 0); // last param is for any flags to provide, passed 0 for none.
	}

	private void appendPassword(CharSequence buttonValue) // generate password
	{
		// append buttonValue to the current password.
		CharSequence oldPw = passwordField.getText();
		// passwordField is set only by showPasswordDialog, so this must run after the dialog has
		// been built.
		passwordField.setText(oldPw + "" + buttonValue);
	}

	// lets the listener classes append a digit to the password
	static void appendDigit(Act_Siren siren, CharSequence buttonValue) {
		siren.appendPassword(buttonValue);
	}

	private void startVibration(boolean vibrate) // start vibration
	{
		// stopAlarm calls this with false, which still starts a new thread, one that sees
		// vibrating already cleared.
		this.vibrating = vibrate;
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		// create a thread that will start the vibrator -- the stream of on and
		// off
		new Thread(new VibrateRunnable(this)).start();
	}

	private void bindStopButton() // stop button
	{
		// bind the stopservice button
		stopButton = (ImageView) findViewById(R.id.imgStopSiren);
		stopButton.setOnClickListener(this);
	}

	// onClick handler for click on stop button
	@Override
	public void onClick(View v) {
		// Handle a click on the stop button
		switch (v.getId()) {
		case R.id.imgStopSiren:
			showPasswordDialog();
			break;
		}
	}

	/**
	 * Each call inflates a fresh view and replaces passwordField, so digits go to the field of the
	 * latest dialog; the ten digit buttons are found by the names button_0 to button_9.
	 */
	@SuppressLint("InflateParams")
	final void showPasswordDialog() {
		// get the layout inflater
		LayoutInflater inflater = LayoutInflater.from(context);
		// inflate the view
		View dialogView = inflater.inflate(R.layout.dialog_password, null);
		// show the view in a dialog
		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
		alertBuilder.setView(dialogView);
		passwordField = (EditText) dialogView
				.findViewById(R.id.et_enter_password);
		// add callback function for when the user taps a number button.
		for (int i = 0; i <= 9; i++) {
			int buttonId = getResources().getIdentifier("button_" + i, "id",
					getPackageName());
			View button = dialogView.findViewById(buttonId);
			button.setOnClickListener(new SirenButtonListener(this));
		}

		// display dialog

		alertBuilder.setCancelable(false).setNegativeButton("Go",
				new PasswordCheckListener(this))
				.setPositiveButton("Cancel", new SirenDismissListener(this));
		// Not cancelable, so the back key and outside taps do not close it; Go is handled by
		// PasswordCheckListener and Cancel by SirenDismissListener.
		AlertDialog alert = alertBuilder.create();
		alert.show();
	}

	final void stopAlarm() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		turnOffTorch();
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
		vibrating = false;
		startVibration(vibrating);
	}

	/**
	 * Opens the camera only when none is held, so the calls from both onCreate and onStart do not
	 * open it twice. A RuntimeException from Camera.open is swallowed and leaves camera null, and
	 * the torch methods then do nothing.
	 */
	private void openCamera() {
		previewSurface = (SurfaceView) findViewById(R.id.dummySurfaceView);
		surfaceHolder = previewSurface.getHolder();
		surfaceHolder.addCallback(this);
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		try {
			if (camera == null) {
				camera = Camera.open();
				cameraParams = camera.getParameters();
				try {
					camera.setPreviewDisplay(surfaceHolder);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} catch (RuntimeException ex) {
		}
	}

	final void turnOnTorch() {
		// The torchOn check makes repeated calls do nothing; the flag is set before the try, so a
		// failed attempt still counts as on, and turnOffTorch will still try to undo it.
		if (torchOn == false && camera != null && cameraParams != null) {
			torchOn = true;
			try {
				cameraParams = camera.getParameters();
				cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
				camera.setParameters(cameraParams);
				camera.startPreview();
			} catch (Exception ex) {
			}
		}
	}

	final void turnOffTorch() {
		if (torchOn == true && camera != null && cameraParams != null) {
			torchOn = false;
			try {
				cameraParams = camera.getParameters();
				cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
				camera.setParameters(cameraParams);
				camera.stopPreview();
			} catch (Exception ex) {
			}
		}
	}

	@Override
	public void onBackPressed() {
		this.finish();
	}

	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {
	}

	protected void onStart() { // on start activity
		super.onStart();
		openCamera();
	}

	protected void onRestart() {
		super.onRestart();
	}

	protected void onResume() {
		super.onResume();
		if (this.flashWasOn) {
			this.turnOnTorch();
		}
	}

	protected void onPause() {
		super.onPause();
		this.turnOffTorch();
	}

	protected void onStop() {
		super.onStop();
		if (camera != null) {
			camera.release();
			// Nulling the field lets openCamera open the camera again on the next onStart.
			camera = null;
		}
	}

	protected void onDestroy() {
		this.stopAlarm();
		// Read after stopAlarm; a value of "1" leads to a broadcast scheduled one second later.
		String alarmState = prefs.getString("alert_value", "0");
		if (alarmState.equals("1")) {
			scheduleRestart(this, 1);
		}
		super.onDestroy();
	}

	public void scheduleRestart(Context context, int delayInSeconds) { // reschedule alarm function
		AlarmManager alarm = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		// RTC_WAKEUP wakes the device at the wall-clock time; delayInSeconds 1 gives now plus 1000
		// ms. Request code 234 with the same intent yields the same PendingIntent, so a new call
		// replaces a pending alarm rather than adding one.
		alarm.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()
				+ (delayInSeconds * 1000), PendingIntent.getBroadcast(context,
				234, new Intent(context, ReceiverAlarm.class), 0));
	}

	/**
	 * camera is null if opening failed or after onStop; the NullPointerException that follows is
	 * caught here and in surfaceDestroyed, and is only printed.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) { // surface
		surfaceHolder = holder;
		try {
			this.camera.setPreviewDisplay(this.surfaceHolder);
		} catch (IOException | NullPointerException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		try {
			this.camera.stopPreview();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}

		surfaceHolder = null;
	}
}
