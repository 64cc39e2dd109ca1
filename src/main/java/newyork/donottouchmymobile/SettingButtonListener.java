package newyork.donottouchmymobile;

import android.view.View;
import android.widget.Button;

// a digit button of the password dialog appends its digit
public class SettingButtonListener implements View.OnClickListener {
	private Act_Setting setting;

	public SettingButtonListener(Act_Setting setting) {
		this.setting = setting;
	}

	@Override
	public void onClick(View v) {
		// The button's own label is what gets appended, so each digit button must show its digit.
		Act_Setting.appendDigit(setting, ((Button) v).getText());
	}
}
