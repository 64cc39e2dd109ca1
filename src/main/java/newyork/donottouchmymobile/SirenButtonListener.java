package newyork.donottouchmymobile;

import android.view.View;
import android.widget.Button;

// a digit button of the siren's password dialog appends its digit
public class SirenButtonListener implements View.OnClickListener {
	private Act_Siren siren;

	public SirenButtonListener(Act_Siren siren) {
		this.siren = siren;
	}

	@Override
	public void onClick(View v) {
		// The button's own label is what gets appended, so each digit button must show its digit.
		Act_Siren.appendDigit(siren, ((Button) v).getText());
	}
}
