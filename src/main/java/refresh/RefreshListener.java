/*
 * Serves as the refresh layout's listener (the tests reach it through mListener) and reloads the
 * WebView held in the activity's binding.
 */
package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import binding.MainBinding;

import checks.Checks;

import me.p2p.admin.MainActivity;

/** Pull to refresh: reloads the page. */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MainActivity activity;

    public RefreshListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        MainBinding binding = activity.binding;
        // A refresh before the binding is set throws IllegalStateException through
        // throwUninitialized, and the throw null after it is never reached.
        if (binding == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        binding.webView.reload();
    }
}
