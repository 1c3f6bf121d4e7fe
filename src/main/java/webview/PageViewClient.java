/*
 * Keeps the activity's UI in step with WebView page loads. Settings are re-synced on each load
 * event, and the refresh indicator is stopped when a page finishes. A failed main-frame load is
 * replaced by the bundled asset page.
 */
package webview;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import binding.MainBinding;

import checks.Checks;

import me.p2p.admin.MainActivity;

public final class PageViewClient extends WebViewClient {
   public final MainActivity activity;

   public PageViewClient(MainActivity mainActivity) {
      this.activity = mainActivity;
   }

   @Override
   public final void onPageFinished(WebView webView, String string) {
      super.onPageFinished(webView, string);
      MainActivity mainActivity2 = this.activity;
      // syncSettings runs at both the start and the finish of every load.
      MainActivity.syncSettings(mainActivity2);
      MainBinding binding = mainActivity2.binding;
      if (binding == null) {
         Checks.throwUninitialized("binding");
         throw null;
      } else {
         // Clears the refresh indicator when a load finishes; ProgressChromeClient also clears it
         // at progress 100.
         binding.refreshLayout.setRefreshing(false);
      }
   }

   @Override
   public final void onPageStarted(WebView webView, String string, Bitmap bitmap) {
      super.onPageStarted(webView, string, bitmap);
      MainActivity.syncSettings(this.activity);
   }

   @Override
   public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
      // A null request or view, or a failed subresource rather than the main frame, leaves the
      // current page as it is.
      super.onReceivedError(view, request, error);
      // Fall back to the bundled page when the main frame fails to load.
      if (request != null && request.isForMainFrame() && view != null) {
         view.loadUrl("file:///android_asset/index.html");
      }
   }
}
