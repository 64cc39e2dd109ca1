package newyork.donottouchmymobile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// brings the siren back when the restart set up by Act_Siren.scheduleRestart fires
public class ReceiverAlarm extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Intent siren = new Intent(context, Act_Siren.class);
		// A receiver has no task of its own, so the activity must open in a new one.
		siren.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(siren);
	}
}
