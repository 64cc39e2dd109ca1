package newyork.donottouchmymobile;

import android.content.DialogInterface;
import android.widget.Toast;

// Go: the right password stops the siren, a wrong one lets it ring on
public class PasswordCheckListener implements DialogInterface.OnClickListener {
	private Act_Siren siren;

	public PasswordCheckListener(Act_Siren siren) {
		this.siren = siren;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (siren.passwordField.getText().toString().equals(siren.password)) {
			// alert_value goes back to "0" before finishing, so the settings screen stops leading
			// to the siren.
			siren.prefs.putString("alert_value", "0");
			siren.stopAlarm();
			siren.finish();
		} else {
			Toast.makeText(siren, "Wrong password", Toast.LENGTH_SHORT).show();
			// The dialog is built and shown again, since pressing a button closed the old one.
			siren.showPasswordDialog();
		}
	}
}
