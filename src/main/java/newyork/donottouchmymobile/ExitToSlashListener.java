package newyork.donottouchmymobile;

import android.content.Intent;
import android.view.View;

// goes back from the exit screen to the start screen
public class ExitToSlashListener implements View.OnClickListener {
	private Act_Exit exit;

	public ExitToSlashListener(Act_Exit exit) {
		this.exit = exit;
	}

	@Override
	public void onClick(View v) {
		exit.startActivity(new Intent(exit, Act_Slash.class));
		// The exit screen finishes, so only the start screen stays; AppStartTest.opened checks
		// this.
		exit.finish();
	}
}
