/*
 * Takes the bundle that the activity's registry restored under the appcompat key, once, when
 * onContextAvailable runs. The result is null on a fresh start or when that key was already taken.
 */
package compat;

import android.os.Bundle;

/** When the activity's context is available, takes back the state restored for appcompat. */
public final class ContextListener {
    public final CompatActivity activity;
    public Bundle restoredState;

    public ContextListener(CompatActivity activity) {
        this.activity = activity;
    }

    public void onContextAvailable() {
        restoredState = activity.savedStateController.registry.consumeRestoredState("androidx:appcompat");
    }
}
