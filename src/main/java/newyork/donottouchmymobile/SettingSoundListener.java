package newyork.donottouchmymobile;

// the vibrate checkbox: does what SettingOkListener does
public class SettingSoundListener extends SettingOkListener {

	public SettingSoundListener(Act_Setting setting) {
		super(setting);
	}
}
