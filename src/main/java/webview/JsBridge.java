package webview;

import android.webkit.JavascriptInterface;

import me.p2p.admin.MainActivity;

import ui.UiTask;

/**
 * Page JavaScript calls these methods off the UI thread, so every UI action is posted through
 * runOnUiThread.
 */
public final class JsBridge {
   public final MainActivity activity;

   public JsBridge(MainActivity activity) {
      this.activity = activity;
   }

   @JavascriptInterface
   public final void copyToClipboard(String text, String label) {
      Q0.c.e(text, "text");
      Q0.c.e(label, "label");
      MainActivity mainActivity = this.activity;
      mainActivity.runOnUiThread(new ClipboardRunnable(mainActivity, label, text, 0));
   }

   @JavascriptInterface
   public final void shareMessage(String str) {
      Q0.c.e(str, "message");
      // Both share methods only copy to the clipboard and differ just in the label.
      this.copyToClipboard(str, "Details");
   }

   @JavascriptInterface
   public final void shareToTelegram(String str) {
      Q0.c.e(str, "message");
      this.copyToClipboard(str, "Payment Details");
   }

   @JavascriptInterface
   public final void showToast(String str) {
      Q0.c.e(str, "msg");
      MainActivity mainActivity = this.activity;
      mainActivity.runOnUiThread(new UiTask(mainActivity, 1, str));
   }
}
