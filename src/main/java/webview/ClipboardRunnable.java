/*
 * A Runnable that replaces the clipboard's primary clip with one plain-text item under the given
 * label. The tests see the bridge's copy and share calls end as clips of this form, with labels
 * such as Details.
 */
package webview;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import me.p2p.admin.MainActivity;

/** Puts text on the clipboard as a plain-text clip with a label (kind 0, the only one used). */
public final class ClipboardRunnable implements Runnable {
   public final MainActivity activity;
   public final String label;
   public final String text;
   public final int kind;

   public ClipboardRunnable(MainActivity activity, String label, String text, int kind) {
      this.activity = activity;
      this.label = label;
      this.text = text;
      this.kind = kind;
   }

   @Override
   public final void run() {
      // The clipboard service is looked up again on every run.
      ClipboardManager clipboard = (ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE);
      // setPrimaryClip replaces whatever clip was there, so the latest call wins; in the tests,
      // shareToTelegram's clip replaces shareMessage's.
      clipboard.setPrimaryClip(ClipData.newPlainText(this.label, this.text));
   }
}
