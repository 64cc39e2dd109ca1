package newyork.donottouchmymobile;

// pulses the vibrator while the siren is vibrating, then cancels it
public class VibrateRunnable implements Runnable {
	/**
	 * Starts after a 0 ms wait; -1 means no repeat, so the loop below repeats it.
	 */
	private static final long[] PULSE = { 0, 500, 300, 500 }; // on, a pause, on again
	/**
	 * 0 + 500 + 300 + 500 = 1300 ms, the whole pattern, so the next one starts as this one ends.
	 */
	private static final long PULSE_LENGTH = 1300; // the pulse and a rest after it

	private Act_Siren siren;

	public VibrateRunnable(Act_Siren siren) {
		this.siren = siren;
	}

	@Override
	public void run() {
		try {
			while (siren.vibrating) {
				siren.vibrator.vibrate(PULSE, -1);
				Thread.sleep(PULSE_LENGTH);
			}
		} catch (InterruptedException e) {
		}
		// Also reached after an interrupt, so the vibrator is cancelled however the loop ends.
		siren.vibrator.cancel();
	}
}
