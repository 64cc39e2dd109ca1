package newyork.donottouchmymobile;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
	// base address of the exit screen's page, as Act_Siren.decrypt reads it
	public static String encryptedBaseUrl = "ozYei5DYAAg8ImfKJkOfiLq0NLAYIE2h";

	public static boolean isConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network this is null, which counts as offline.
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
