package newyork.donottouchmymobile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Act_Setting extends Activity implements View.OnClickListener {

	private ImageView imgFlash, imgVibrate, imgSound;
	private CheckBox chkFlash, chkVibrate, chkSound;
	EditText passwordField;
	private SeekBar volumeSeekBar;
	private String flashState, vibrateState, soundState;
	PrefsStore prefs;

	Context context; // required context

	private ImageView startButton;// start button
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		context = this;
		setContentView(R.layout.act_setting);

		try {
			//Code for the adWords
			adView = (AdView) findViewById(R.id.mainLayout1);
			// Offline the ad view is collapsed to zero height instead of loaded. Any exception is
			// swallowed so the settings screen still opens.
			if (NetworkUtil.isConnected(getApplicationContext())) {

				AdRequest adRequest = new AdRequest.Builder().addTestDevice(
						"B3EEABB8EE11C2BE770B684D95219ECB")
						.tagForChildDirectedTreatment(true).build();

				adView.loadAd(adRequest);
			} else {
				adView.getLayoutParams().height = 0;
			}
		} catch (Exception ex) {
		}

		// image view
		imgFlash = (ImageView) findViewById(R.id.imgFlash);
		imgVibrate = (ImageView) findViewById(R.id.imgVibrate);
		imgSound = (ImageView) findViewById(R.id.imgSound);

		// checkbox
		chkFlash = (CheckBox) findViewById(R.id.chk_flash);
		chkVibrate = (CheckBox) findViewById(R.id.chk_vibrate);
		chkSound = (CheckBox) findViewById(R.id.chk_sound);

		// preferences
		prefs = new PrefsStore(this);
		volumeSeekBar = (SeekBar) findViewById(R.id.seekBar1);
		prefs.getString("sound_value_mp3", "50");

		// States are stored as the strings "1" or "0". The default "1" means every effect is
		// enabled on first run.
		flashState = prefs.getString("flashlight_on_off", "1");
		vibrateState = prefs.getString("vibrate_on_off", "1");
		soundState = prefs.getString("sound_on_off", "1");
		// check the togs
		if (flashState.equalsIgnoreCase("1")) {
			chkFlash.setChecked(true);
			imgFlash.setImageResource(R.drawable.flashlight_on);
		} else {
			chkFlash.setChecked(false);
			imgFlash.setImageResource(R.drawable.flashlight_off);
		}
		if (vibrateState.equalsIgnoreCase("1")) {
			chkVibrate.setChecked(true);
			imgVibrate.setImageResource(R.drawable.vibration_on);
		} else {
			chkVibrate.setChecked(false);
			imgVibrate.setImageResource(R.drawable.vibration_off);
		}
		if (soundState.equalsIgnoreCase("1")) {
			chkSound.setChecked(true);
			imgSound.setImageResource(R.drawable.sound_on);
		} else {
			chkSound.setChecked(false);
			imgSound.setImageResource(R.drawable.sound_off);
		}
		// set toggle function
		chkFlash.setOnClickListener(new SettingToggleListener(this));
		chkVibrate.setOnClickListener(new SettingVibrateListener(this));
		chkSound.setOnClickListener(new SettingSoundListener(this));
		setupVolumeSeekBar(); // setup the seekbar
		bindStartButton();

		// Integer.parseInt throws on a stored value that is not a whole number.
		volumeSeekBar.setProgress(Integer.parseInt(prefs.getString(
				"sound_value_mp3", "50")));
		restoreVolume();
		// While the alarm is armed ("1"), this screen opens the siren at once and closes itself.
		String alarmState = prefs.getString("alert_value", "0");
		if (alarmState.equals("1")) {
			Intent intent = new Intent(context, Act_Siren.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
			finish();
		}
	}

	private void setupVolumeSeekBar() // setup volume bar
	{
		volumeSeekBar.setOnSeekBarChangeListener(new SoundSeekBarListener(this));
	}

	/**
	 * The percentage is scaled to the stream's step count and truncated. For example, a maximum of
	 * 15 at 50% gives 7.5, which becomes step 7.
	 */
	private void setVolume(int percentage) {
		// set the volume level for the device
		AudioManager mgr = (AudioManager) this
				.getSystemService(Context.AUDIO_SERVICE);
		// calculate the nbr of steps on the traditional volume
		float nbrSteps = (mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * (percentage / 100f));
		// set the volume for music
		mgr.setStreamVolume(AudioManager.STREAM_MUSIC, (int) nbrSteps, 0); // last param is for any flags to provide, passed 0 for none.
	}

	/**
	 * Appends into whichever password field the last shown dialog created.
	 */
	private void appendPassword(CharSequence buttonValue) {
		// append buttonValue to the current password.
		CharSequence oldPw = passwordField.getText();
		passwordField.setText(oldPw + "" + buttonValue);
	}

	// lets the listener classes set the volume
	static void applyVolume(Act_Setting setting, int percentage) {
		setting.setVolume(percentage);
	}

	// lets the listener classes append a digit to the password
	static void appendDigit(Act_Setting setting, CharSequence buttonValue) {
		setting.appendPassword(buttonValue);
	}

	// Update icons and button according to checkbox
	final void updateToggleIcons() {
		if (chkFlash.isChecked()) {
			prefs.putString("flashlight_on_off", "1");
			imgFlash.setImageResource(R.drawable.flashlight_on);
		} else {
			prefs.putString("flashlight_on_off", "0");
			imgFlash.setImageResource(R.drawable.flashlight_off);
		}
		if (chkVibrate.isChecked()) {
			prefs.putString("vibrate_on_off", "1");
			imgVibrate.setImageResource(R.drawable.vibration_on);
		} else {
			prefs.putString("vibrate_on_off", "0");
			imgVibrate.setImageResource(R.drawable.vibration_off);
		}
		if (chkSound.isChecked()) {
			prefs.putString("sound_on_off", "1");
			imgSound.setImageResource(R.drawable.sound_on);
		} else {
			prefs.putString("sound_on_off", "0");
			imgSound.setImageResource(R.drawable.sound_off);
		}

	}

	/**
	 * Uses the same scaling as setVolume but parses the stored value as a float. So "50.5" would
	 * be accepted here, though the integer parse in onCreate would reject it.
	 */
	private void restoreVolume() // restore volume
	{
		// get the audio manager
		AudioManager mgr = (AudioManager) this
				.getSystemService(Context.AUDIO_SERVICE);

		mgr.getStreamVolume(AudioManager.STREAM_MUSIC);

		// current percentage value
		float percentage = Float.parseFloat(prefs.getString("sound_value_mp3", "50"));

		// calculate the nbr of steps on the traditional volume
		float nbrSteps = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
				* (percentage / 100f);
		mgr.setStreamVolume(AudioManager.STREAM_MUSIC, (int) nbrSteps, 0); // last param is for any flags to provide, supply 0 if you want none.
	}

	private void bindStartButton() // start button
	{
		// bind the start button
		startButton = (ImageView) findViewById(R.id.startservice);
		startButton.setOnClickListener(this);
	}

	// onClick handler for click on startButton
	@Override
	public void onClick(View v) {
		// Handle a click on the startbutton
		switch (v.getId()) {
		case R.id.startservice:
			showPasswordDialog();
			break;
		}
	}

	/**
	 * passwordField is replaced each time the dialog is shown. The dialog is not cancelable, so
	 * only its two buttons close it.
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
			// Looks up views named "button_0" through "button_9". Each must exist in
			// dialog_password, or findViewById returns null and setOnClickListener throws.
			int buttonId = getResources().getIdentifier("button_" + i, "id",
					getPackageName());
			View button = dialogView.findViewById(buttonId);
			button.setOnClickListener(new SettingButtonListener(this));
		}

		// show the soft keyboard
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(dialogView, InputMethodManager.SHOW_IMPLICIT);

		// display dialog
		alertBuilder.setCancelable(false).setNegativeButton("GO",
				new PasswordOkListener(this))
				.setPositiveButton("CANCEL", new SettingDismissListener(this));
		AlertDialog alert = alertBuilder.create();
		alert.show();
	}

	@Override
	public void onBackPressed() {
		// Back always goes to Act_Slash in a new task rather than to the previous screen.
		Intent backtoSlash = new Intent(Act_Setting.this, Act_Slash.class);
		backtoSlash.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		this.startActivity(backtoSlash);
		finish();
	}

	@Override
	public void onDestroy() {
		// adView is null if the lookup in onCreate threw before it was assigned.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// The ad is paused before super.onPause, and in onResume it is resumed after
		// super.onResume.
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}
}
