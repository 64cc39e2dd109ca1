package newyork.donottouchmymobile;

import android.view.View;

// closes the exit screen, and with it the app
public class ExitFinishListener implements View.OnClickListener {
	private Act_Exit exit;

	public ExitFinishListener(Act_Exit exit) {
		this.exit = exit;
	}

	@Override
	public void onClick(View v) {
		// Starts no other screen, unlike ExitToSlashListener; ExitTest checks that none is
		// started.
		exit.finish();
	}
}
