/*
 * Gathers bundles from providers under string keys when the activity saves. After a restore it
 * keeps a copy of the saved bundle, from which each key can be taken once.
 */
package compat;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/** Bundles saved under a key by their providers, and handed back once each after a restore. */
public final class SavedStateRegistry {
    /**
     * LinkedHashMap keeps providers in registration order, and registering a key again replaces
     * the earlier provider.
     */
    private final Map<String, Function0> providers = new LinkedHashMap<>();
    private Bundle restoredState;

    public void registerProvider(String key, Function0 provider) {
        providers.put(key, provider);
    }

    /** The bundle restored under key, given once; null when there is none. */
    public Bundle consumeRestoredState(String key) {
        if (restoredState == null) {
            return null;
        }
        Bundle state = restoredState.getBundle(key);
        // Removing the key makes a second request for it return null, which the recreation test
        // checks.
        restoredState.remove(key);
        return state;
    }

    void restore(Bundle savedState) {
        // Works on a copy, so removing taken keys leaves the platform's bundle unchanged.
        restoredState = savedState == null ? null : new Bundle(savedState);
    }

    void save(Bundle outState) {
        for (Map.Entry<String, Function0> provider : providers.entrySet()) {
            // Each provider is called at save time and must return a Bundle or null; any other
            // type fails the cast with ClassCastException.
            outState.putBundle(provider.getKey(), (Bundle) provider.getValue().invoke());
        }
    }
}
