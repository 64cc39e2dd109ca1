/*
 * Shows an exit screen and gives its two image buttons click listeners. When the device is online,
 * it loads a page into a WebView from a base URL that Act_Siren.decrypt recovers from an encrypted
 * string, followed by a fixed path; when offline, the WebView is hidden.
 */
package newyork.donottouchmymobile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

public class Act_Exit extends Activity {
	ImageView exitButton, homeButton;
	private WebView adsWebView;
	private int screenWidth;
	/**
	 * Key text shared with Act_Siren.decrypt, which builds the DES key from its UTF-8 bytes.
	 */
	public static String desKey = "swiftdesire";

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_exit);

		exitButton = (ImageView) findViewById(R.id.editAds2);
		homeButton = (ImageView) findViewById(R.id.editAds3);
		// Listeners are attached before the try block, so the buttons still work if the WebView
		// setup below throws.
		exitButton.setOnClickListener(new ExitFinishListener(this));
		homeButton.setOnClickListener(new ExitToSlashListener(this));

		try {
			adsWebView = (WebView) findViewById(R.id.adsWebView);
			Display display = getWindowManager().getDefaultDisplay();
			screenWidth = display.getWidth();
			if (NetworkUtil.isConnected(getApplicationContext())) {
				ViewGroup.LayoutParams params = adsWebView.getLayoutParams();
				adsWebView.setLayoutParams(params);
				adsWebView.getSettings().setJavaScriptEnabled(true);
				adsWebView.getSettings().setLoadWithOverviewMode(true);
				adsWebView.getSettings().setUseWideViewPort(true);
				adsWebView.getSettings().setDomStorageEnabled(true);
				adsWebView.loadUrl(Act_Siren.decrypt(NetworkUtil.encryptedBaseUrl) + "exit/" + "editor" + ".html");
				adsWebView.setBackgroundColor(Color.TRANSPARENT);
				adsWebView.setVisibility(View.VISIBLE);
			} else {
				adsWebView.setVisibility(View.GONE);
			}
		} catch (Exception e) {
		}
	}
}
