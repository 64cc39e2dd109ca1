package newyork.donottouchmymobile;

import android.content.DialogInterface;

// CANCEL: closes the password dialog; nothing is stored or started
public class SettingDismissListener implements DialogInterface.OnClickListener {

	/**
	 * The argument is not kept; nothing here needs the settings screen.
	 */
	public SettingDismissListener(Act_Setting setting) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
