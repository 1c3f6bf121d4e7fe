/*
 * Routes the activity lifecycle through the compat pieces: onCreate restores the registry and
 * tells the context listeners before the platform onCreate runs, onSaveInstanceState adds each
 * provider's bundle after the platform's own state, and back presses go to the dispatcher.
 */
package compat;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * MainActivity's base: its saved-state registry, the listeners told when the context is
 * available, and the dispatcher that back presses go to.
 */
public abstract class CompatActivity extends Activity {
    public final SavedStateController savedStateController = new SavedStateController();
    public final ArrayList<ContextListener> contextListeners = new ArrayList<>();
    /**
     * The fallback calls Activity.onBackPressed directly, skipping this class's override, so a
     * press that no callback takes gets the default behaviour (the tests see the activity
     * finishing) instead of looping back into the dispatcher.
     */
    private final BackDispatcher backDispatcher = new BackDispatcher(() -> super.onBackPressed());

    public final void addContextListener(ContextListener listener) {
        contextListeners.add(listener);
    }

    public final BackDispatcher getBackDispatcher() {
        return backDispatcher;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Restoring comes first so listeners can take their saved bundles in onContextAvailable; a
        // null bundle, as on a fresh start, leaves nothing to take.
        savedStateController.registry.restore(bundle);
        // Only listeners added before this runs are told; one added later is never called.
        for (ContextListener listener : contextListeners) {
            listener.onContextAvailable();
        }
        super.onCreate(bundle);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        savedStateController.registry.save(outState);
    }

    @Override
    public void onBackPressed() {
        backDispatcher.onBackPressed();
    }
}
