package newyork.donottouchmymobile;

import android.content.DialogInterface;

// Cancel: closes the password dialog; the siren goes on
public class SirenDismissListener implements DialogInterface.OnClickListener {

	public SirenDismissListener(Act_Siren siren) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only the dialog closes; alert_value, sound, vibration and torch are left as they are.
		dialog.dismiss();
	}
}
