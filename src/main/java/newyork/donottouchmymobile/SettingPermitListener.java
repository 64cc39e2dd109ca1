package newyork.donottouchmymobile;

// the sound checkbox: does what SettingOkListener does
public class SettingPermitListener extends SettingOkListener {

	public SettingPermitListener(Act_Setting setting) {
		super(setting);
	}
}
