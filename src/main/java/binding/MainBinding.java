/*
 * Holds the main screen's four views as final fields, so callers reach them without another
 * lookup. RefreshListener reloads its webView, and the tests check that these are the views
 * findViewById returns and that the WebView sits inside the refresh layout.
 */
package binding;

import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** The views of the main layout, looked up once in MainActivity.onCreate. */
public final class MainBinding {
    public final ConstraintLayout root;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout refreshLayout;
    public final WebView webView;

    /**
     * No null checks are made here, so the caller must pass views that have already been looked
     * up.
     */
    public MainBinding(ConstraintLayout root, ProgressBar progressBar, SwipeRefreshLayout refreshLayout, WebView webView) {
        this.root = root;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
        this.webView = webView;
    }
}
