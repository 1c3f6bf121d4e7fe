/*
 * Keeps back callbacks in the order they were added and, on a press, scans from the newest down,
 * so a later callback shadows earlier ones only while it is enabled.
 */
package compat;

import java.util.ArrayList;

import webview.BackPressCallback;

/** Hands a back press to the newest enabled callback, else to the fallback. */
public final class BackDispatcher {
    private final ArrayList<BackPressCallback> callbacks = new ArrayList<>();
    private final Runnable fallback;

    public BackDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    /**
     * owner is ignored, and nothing here ever removes a callback.
     */
    public void addCallback(Object owner, BackPressCallback callback) {
        callbacks.add(callback);
    }

    public void onBackPressed() {
        for (int index = callbacks.size() - 1; index >= 0; index--) {
            BackPressCallback callback = callbacks.get(index);
            if (callback.enabled) {
                callback.handleBackPress();
                return;
            }
        }
        // Reached when the list is empty or every callback is disabled.
        fallback.run();
    }
}
