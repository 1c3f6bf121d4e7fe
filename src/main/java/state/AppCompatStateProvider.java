/*
 * Always answers with a new empty Bundle and never reads the activity. The tests find that bundle
 * saved under the appcompat key, and ContextListener takes it back after recreation.
 */
package state;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

import me.p2p.admin.MainActivity;

/** Gives the bundle that the activity saves under "androidx:appcompat". */
public final class AppCompatStateProvider implements Function0 {
    public final MainActivity activity;

    public AppCompatStateProvider(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return new Bundle();
    }
}
