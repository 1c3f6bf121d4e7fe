package compat;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/** Bundles saved under a key by their providers, and handed back once each after a restore. */
public final class SavedStateRegistry {
    private final Map<String, P0.a_2> providers = new LinkedHashMap<>();
    private Bundle restoredState;

    public void registerProvider(String key, P0.a_2 provider) {
        providers.put(key, provider);
    }

    /** The bundle restored under key, given once; null when there is none. */
    public Bundle consumeRestoredState(String key) {
        if (restoredState == null) {
            return null;
        }
        Bundle state = restoredState.getBundle(key);
        restoredState.remove(key);
        return state;
    }

    void restore(Bundle savedState) {
        restoredState = savedState == null ? null : new Bundle(savedState);
    }

    void save(Bundle outState) {
        for (Map.Entry<String, P0.a_2> provider : providers.entrySet()) {
            outState.putBundle(provider.getKey(), (Bundle) provider.getValue().a());
        }
    }
}
