// Stand-in for Google Mobile Ads' AdRequest: the ad service is not rebuilt here.
// Its Builder takes the settings the app gives and builds a plain request.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		/**
		 * Ignored; the real Builder keeps it.
		 */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public Builder tagForChildDirectedTreatment(boolean tag) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
