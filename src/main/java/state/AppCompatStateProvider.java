package state;

import android.os.Bundle;

import me.p2p.admin.MainActivity;

/** Gives the bundle that the activity saves under "androidx:appcompat". */
public final class AppCompatStateProvider implements P0.a_2 {
    public final MainActivity activity;

    public AppCompatStateProvider(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object a() {
        return new Bundle();
    }
}
