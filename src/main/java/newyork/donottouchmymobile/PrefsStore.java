/*
 * Keeps string values in the package-named private SharedPreferences. Each PrefsStore built on the
 * same package reads the same file, so screens and the service share alert and setting state
 * through it.
 */
package newyork.donottouchmymobile;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
	private SharedPreferences prefs;

	public PrefsStore(Context context) {
		prefs = context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE);
	}

	// returns the stored value, or defaultValue when none is stored
	public String getString(String key, String defaultValue) {
		return prefs.getString(key, defaultValue);
	}

	public void putString(String key, String value) {
		prefs.edit().putString(key, value).apply();
	}
}
