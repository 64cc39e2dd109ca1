package newyork.donottouchmymobile;

import android.content.Intent;
import android.view.View;

// opens the settings screen from the start screen
public class SlashStartListener implements View.OnClickListener {
	private Act_Slash slash;

	public SlashStartListener(Act_Slash slash) {
		this.slash = slash;
	}

	@Override
	public void onClick(View v) {
		slash.startActivity(new Intent(slash, Act_Setting.class));
		// The start screen finishes, so leaving settings reaches a fresh start screen.
		slash.finish();
	}
}
