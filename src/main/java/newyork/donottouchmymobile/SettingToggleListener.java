package newyork.donottouchmymobile;

import android.view.View;

// a click on a toggle checkbox stores the toggles and switches their icons
public class SettingToggleListener implements View.OnClickListener {
	private Act_Setting setting;

	public SettingToggleListener(Act_Setting setting) {
		this.setting = setting;
	}

	@Override
	public void onClick(View v) {
		// Any checkbox click refreshes every toggle, not just the clicked one.
		setting.updateToggleIcons();
	}
}
