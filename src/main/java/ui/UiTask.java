/*
 * A Runnable that shows its text in a short toast over the activity; the tests see the bridge's
 * showToast text arrive as the latest toast.
 */
package ui;

import android.widget.Toast;

import me.p2p.admin.MainActivity;

/** Shows text in a short toast (kind 1, the only one used). */
public final class UiTask implements Runnable {
    public final MainActivity activity;
    public final int kind;
    public final String text;

    public UiTask(MainActivity activity, int kind, String text) {
        this.activity = activity;
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final void run() {
        // Toast needs a thread with a Looper, so run this on the main thread.
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }
}
