/*
 * Service that arms the alarm. From onCreate it listens to the default accelerometer and keeps the
 * first reading as the rest position. When a later reading differs from it by more than
 * TOUCH_LIMIT on any of the three axes, it sets alert_value to 1 and opens Act_Siren in a new
 * task. The listener is removed in onDestroy.
 */
package newyork.donottouchmymobile;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

// watches the accelerometer once armed and opens the siren when the phone moves
public class ServiceAlarm extends Service implements SensorEventListener {
	static final float TOUCH_LIMIT = 2f; // m/s^2 on any axis

	private SensorManager sensorManager;
	private float[] restPosition; // first reading

	@Override
	public void onCreate() {
		super.onCreate();
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = sensorManager
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		sensorManager.registerListener(this, accelerometer,
				SensorManager.SENSOR_DELAY_NORMAL);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (restPosition == null) {
			// A copy is kept so the rest position cannot change if the event's array is reused for
			// later readings.
			restPosition = event.values.clone();
			return;
		}
		for (int i = 0; i < 3; i++) {
			// Example: rest z 9.8 and reading z 11 differ by 1.2, which is ignored. Rest y 0 and
			// reading y 2.5 differ by 2.5, which triggers the siren.
			if (Math.abs(event.values[i] - restPosition[i]) > TOUCH_LIMIT) {
				new PrefsStore(this).putString("alert_value", "1");
				Intent intent = new Intent(this, Act_Siren.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				return;
			}
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onDestroy() {
		sensorManager.unregisterListener(this);
		super.onDestroy();
	}
}
