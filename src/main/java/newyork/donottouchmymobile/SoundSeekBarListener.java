/*
 * Each progress change of the volume bar, whether from the user or from code, is passed to
 * Act_Setting.applyVolume and stored as text under sound_value_mp3. The siren reads that value
 * back later.
 */
package newyork.donottouchmymobile;

import android.widget.SeekBar;

// the volume bar sets the music volume and stores its percentage
public class SoundSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	private Act_Setting setting;

	public SoundSeekBarListener(Act_Setting setting) {
		this.setting = setting;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		Act_Setting.applyVolume(setting, progress);
		setting.prefs.putString("sound_value_mp3", String.valueOf(progress));
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
