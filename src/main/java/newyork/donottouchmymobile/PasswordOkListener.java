/*
 * Handles GO in the settings password dialog. An empty entry shows a toast and reopens the dialog.
 * Any other entry is stored under enter_pw_value, ServiceAlarm is started to arm the alarm, and
 * the settings screen finishes.
 */
package newyork.donottouchmymobile;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

// GO: stores the password and arms the alarm
public class PasswordOkListener implements DialogInterface.OnClickListener {
	private Act_Setting setting;

	public PasswordOkListener(Act_Setting setting) {
		this.setting = setting;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String password = setting.passwordField.getText().toString();
		// Only the empty string is rejected, so even a single digit is accepted.
		if (password.length() == 0) {
			Toast.makeText(setting, "Enter a password", Toast.LENGTH_SHORT)
					.show();
			setting.showPasswordDialog();
		} else {
			setting.prefs.putString("enter_pw_value", password);
			setting.startService(new Intent(setting, ServiceAlarm.class));
			setting.finish();
		}
	}
}
