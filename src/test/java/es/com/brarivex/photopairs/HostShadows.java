/*
 * Robolectric shadows that ScreensTest installs through @Config. One gives text toasts a
 * device-like view tree. The other records the URL and form body that a WebView posts instead of
 * sending them.
 */
package es.com.brarivex.photopairs;

import android.content.Context;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * What Robolectric, the host, lacks of a device: stands in for the platform, not for project code.
 */
public class HostShadows {

	/** Below target 30 a device's text toast holds a LinearLayout with the message's TextView. */
	@Implements(Toast.class)
	public static class ToastWithView extends ShadowToast {
		@Implementation
		protected static Toast makeText(Context context, CharSequence text, int duration) {
			Toast toast = new Toast(context);
			LinearLayout layout = new LinearLayout(context);
			TextView message = new TextView(context);
			message.setText(text);
			layout.addView(message);
			toast.setView(layout);
			toast.setText(text);
			toast.setDuration(duration);
			return toast;
		}
	}

	/** Records what a screen posts. */
	@Implements(WebView.class)
	public static class PostingWebView extends ShadowWebView {
		/**
		 * Static fields, so they hold the last post made by any screen in any test until the next
		 * post overwrites them.
		 */
		static String url;
		static String body;

		@Implementation
		protected void postUrl(String url, byte[] postData) {
			PostingWebView.url = url;
			// new String(byte[]) decodes with the default charset; the tests compare these bytes
			// against ASCII, percent-encoded bodies.
			PostingWebView.body = new String(postData);
		}
	}
}
