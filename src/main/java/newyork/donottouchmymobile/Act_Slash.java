/*
 * Start screen: its start button passes control to SlashStartListener, which opens settings, and
 * Back opens the exit screen and finishes this one.
 */
package newyork.donottouchmymobile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class Act_Slash extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_slash);

		findViewById(R.id.buttonStart).setOnClickListener(
				new SlashStartListener(this));
	}

	@Override
	public void onBackPressed() {
		startActivity(new Intent(Act_Slash.this, Act_Exit.class));
		finish();
	}
}
