package newyork.donottouchmymobile;

// the sound checkbox: does what SettingToggleListener does
public class SettingSoundListener extends SettingToggleListener {

	/**
	 * Adds nothing to SettingToggleListener.
	 */
	public SettingSoundListener(Act_Setting setting) {
		super(setting);
	}
}
