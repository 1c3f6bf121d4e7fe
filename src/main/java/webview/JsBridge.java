/*
 * Exposes four methods to page JavaScript through @JavascriptInterface. Each work item is posted
 * to the activity's UI thread, because these calls arrive on a WebView background thread.
 * shareMessage and shareToTelegram both go through copyToClipboard and differ only in the label.
 */
package webview;

import android.webkit.JavascriptInterface;

import checks.Checks;

import me.p2p.admin.MainActivity;

import ui.UiTask;

public final class JsBridge {
   public final MainActivity activity;

   public JsBridge(MainActivity activity) {
      this.activity = activity;
   }

   @JavascriptInterface
   public final void copyToClipboard(String text, String label) {
      // Null text or label fails here, before anything is posted to the UI thread.
      Checks.notNullParameter(text, "text");
      Checks.notNullParameter(label, "label");
      MainActivity mainActivity = this.activity;
      mainActivity.runOnUiThread(new ClipboardRunnable(mainActivity, label, text, 0));
   }

   @JavascriptInterface
   public final void shareMessage(String str) {
      Checks.notNullParameter(str, "message");
      this.copyToClipboard(str, "Details");
   }

   @JavascriptInterface
   public final void shareToTelegram(String str) {
      Checks.notNullParameter(str, "message");
      this.copyToClipboard(str, "Payment Details");
   }

   @JavascriptInterface
   public final void showToast(String str) {
      Checks.notNullParameter(str, "msg");
      MainActivity mainActivity = this.activity;
      mainActivity.runOnUiThread(new UiTask(mainActivity, 1, str));
   }
}
