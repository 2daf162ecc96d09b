/*
 * Web view built through the layout constructor that loads a fixed remote page. JavaScript and
 * built-in zoom are enabled, and the user-agent is set to "1". Its client keeps every link inside
 * this same view.
 */
package cylania.sinha.dev;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class FireApps_JogosWebView extends WebView {

	private int value;

	public FireApps_JogosWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setup();
	}

	private void setup() {
		String key = new String(new byte[]{115, 117, 98, 104, 97, 109, 46, 115, 105, 110, 104, 97, 46, 100, 101, 118, 46, 83, 117, 98, 104, 97, 109, 87, 101, 98, 86, 105, 101, 119});
		// Class name check without any effect
		if (!getClass().getName().equals(key)) {
		}
		loadUrl("http://sports.example/cardn256545.php");
		setWebViewClient(new FireApps_JogosWebViewClient());
		// Replaces the whole default user-agent string instead of appending to it.
		getSettings().setUserAgentString("1");
		getSettings().setJavaScriptEnabled(true);
		getSettings().setBuiltInZoomControls(true);
	}

	private class FireApps_JogosWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading here and returning true handles the navigation in this view rather than
			// passing it to another app.
			view.loadUrl(url);
			return true;
		}
	}
}
