package newyork.donottouchmymobile;

import android.os.CountDownTimer;

// blinks the torch: each tick switches it, each end starts the next countdown
public class SirenCountDownTimer extends CountDownTimer {
	private Act_Siren siren;
	private long millisInFuture;

	public SirenCountDownTimer(Act_Siren siren, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.siren = siren;
		this.millisInFuture = millisInFuture;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Each tick flips the torch, so with 1000 ms ticks it stays one second on, one second off.
		if (siren.torchOn) {
			siren.turnOffTorch();
		} else {
			siren.turnOnTorch();
		}
	}

	@Override
	public void onFinish() {
		// A new countdown of the same length follows, so blinking goes on until the siren stops
		// it.
		siren.startCountdown(millisInFuture, true);
	}
}
