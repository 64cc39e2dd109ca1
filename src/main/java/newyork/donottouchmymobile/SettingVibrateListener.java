package newyork.donottouchmymobile;

// the vibrate checkbox: does what SettingToggleListener does
public class SettingVibrateListener extends SettingToggleListener {

	/**
	 * Adds nothing to SettingToggleListener.
	 */
	public SettingVibrateListener(Act_Setting setting) {
		super(setting);
	}
}
