/*
 * Hosts an admin dashboard in a WebView and injects connection settings into the loaded page.
 * onCreate inflates the layout, wraps its progress bar, swipe-refresh layout and web view in a
 * MainBinding, then configures WebView settings, cookies, the AdminBridge JavaScript interface,
 * the chrome and page clients, and back handling. It then loads either the dashboard URL or a
 * bundled asset page, depending on network state. syncSettings builds a script from the lazily
 * supplied API URL and admin secret, strips its indentation, and runs it in the page. It depends
 * on onCreate having set the binding first; otherwise every binding access ends in
 * Checks.throwUninitialized.
 */
package me.p2p.admin;

import binding.MainBinding;

import checks.Checks;

import collections.EmptyLists;

import compat.CompatActivity;
import compat.ContextListener;

import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import lazy.LazyValue;

import lists.Lists;

import refresh.RefreshListener;

import state.AppCompatStateProvider;

import support.LineMapper;
import support.MappedSequence;
import support.SupportBase;

import text.DelimitedSequence;
import text.DelimiterFinder;

import webview.ActivityStringSupplier;
import webview.BackPressCallback;
import webview.JsBridge;
import webview.PageViewClient;
import webview.ProgressChromeClient;

public final class MainActivity extends CompatActivity {
    public static final int DEFAULT_MODE = 0;
    /**
     * Stays null until onCreate assigns it, which is why each use below is preceded by a null
     * check that throws through Checks.throwUninitialized.
     */
    public MainBinding binding;
    /**
     * The three lazy values wrap the same ActivityStringSupplier type with selectors 0, 1 and 2.
     * The selector decides which string each one yields: the API URL, the dashboard URL or the
     * admin secret.
     */
    public final LazyValue apiUrlProvider;
    public final LazyValue dashboardUrlProvider;
    public final LazyValue adminSecretProvider;

    public MainActivity() {
        savedStateController.registry.registerProvider("androidx:appcompat", new AppCompatStateProvider(this));
        addContextListener(new ContextListener(this));
        apiUrlProvider = new LazyValue(new ActivityStringSupplier(this, 0));
        dashboardUrlProvider = new LazyValue(new ActivityStringSupplier(this, 1));
        adminSecretProvider = new LazyValue(new ActivityStringSupplier(this, 2));
    }

    /** Escapes a value for use inside a single-quoted JavaScript string literal. */
    private static String escapeJs(String value) {
        // A null value returns null. When syncSettings then appends it, StringBuilder writes the
        // four characters null inside the quoted literal.
        if (value == null) {
            return null;
        }
        // Only backslash, single quote, LF and CR are rewritten; every other character is copied
        // unchanged. For example, a\b'c becomes a\\b\'c. Because CR and LF become escape
        // sequences, injected values can never add real line breaks to the script, so the line
        // splitting below only sees the template's own newlines.
        StringBuilder out = new StringBuilder(value.length());
        for (int index = 0; index < value.length(); index++) {
            char ch = value.charAt(index);
            switch (ch) {
                case '\\':
                    out.append("\\\\");
                    break;
                case '\'':
                    out.append("\\'");
                    break;
                case '\n':
                    out.append("\\n");
                    break;
                case '\r':
                    out.append("\\r");
                    break;
                default:
                    out.append(ch);
                    break;
            }
        }
        return out.toString();
    }

    public static final void syncSettings(MainActivity activity) {
        // The API URL and secret are read again further down for window.state, so the provider is
        // asked for each value twice.
        String apiUrl = escapeJs((String) activity.apiUrlProvider.getValue());
        StringBuilder sb = new StringBuilder();
        // The script is an immediately invoked function whose try/catch discards any error. It
        // writes two localStorage keys and updates window.state only when the page has defined it.
        sb.append("\n            (function() {\n                try {\n                    localStorage.setItem('p2p_admin_api_url', '");
        sb.append(apiUrl);
        sb.append("');\n                    localStorage.setItem('p2p_admin_secret', '");
        sb.append(escapeJs((String) activity.adminSecretProvider.getValue()));
        sb.append("');\n                    \n                    // If dashboard state is loaded, automatically sync\n                    if (window.state) {\n                        window.state.apiUrl = '");
        sb.append(escapeJs((String) activity.apiUrlProvider.getValue()));
        sb.append("';\n                        window.state.adminSecret = '");
        sb.append(escapeJs((String) activity.adminSecretProvider.getValue()));
        sb.append("';\n                    }\n                } catch(e) {}\n            })();\n        ");
        String script = sb.toString();
        // Trim the script's indent: split into lines, drop blank first/last lines, remove the common indent.
        Checks.notNullParameter(script, "<this>");
        List separators = Arrays.asList("\r\n", "\n", "\r");
        Checks.notNullValue(separators, "asList(...)");
        Iterator lineIterator = new MappedSequence(new DelimitedSequence(script, 0, 0, new DelimiterFinder(separators, false)), new LineMapper(script)).iterator();
        List lines;
        // Collects the split lines into an empty list, a singleton list or an ArrayList, depending
        // on whether the iterator yields zero, one or more lines.
        if (!lineIterator.hasNext()) {
            lines = EmptyLists.INSTANCE;
        } else {
            Object firstLine = lineIterator.next();
            if (lineIterator.hasNext()) {
                ArrayList allLines = new ArrayList();
                allLines.add(firstLine);
                while (lineIterator.hasNext()) {
                    allLines.add(lineIterator.next());
                }
                lines = allLines;
            } else {
                lines = Lists.singletonList(firstLine);
            }
        }
        // A line counts as blank when every character is whitespace or a space character, so empty
        // lines are also blank. Blank lines are left out of the indent calculation so they cannot
        // pull the minimum down to zero.
        ArrayList nonBlankLines = new ArrayList();
        Iterator linesIt = lines.iterator();
        while (linesIt.hasNext()) {
            Object lineObject = linesIt.next();
            String line = (String) lineObject;
            Checks.notNullParameter(line, "<this>");
            boolean blank = true;
            for (int index = 0; index < line.length(); index++) {
                char ch = line.charAt(index);
                if (!Character.isWhitespace(ch) && !Character.isSpaceChar(ch)) {
                    blank = false;
                    break;
                }
            }
            if (!blank) {
                nonBlankLines.add(lineObject);
            }
        }
        // Each line's indent is the index of its first non-whitespace character. In the template,
        // lines starting with "(function()" have 12 leading spaces and the lines inside have 16 or
        // more.
        ArrayList indents = new ArrayList(nonBlankLines.size());
        Iterator nonBlankIt = nonBlankLines.iterator();
        while (nonBlankIt.hasNext()) {
            String line = (String) nonBlankIt.next();
            int indent = -1;
            for (int index = 0; index < line.length(); index++) {
                char ch = line.charAt(index);
                if (!Character.isWhitespace(ch) && !Character.isSpaceChar(ch)) {
                    indent = index;
                    break;
                }
            }
            if (indent == -1) {
                indent = line.length();
            }
            indents.add(Integer.valueOf(indent));
        }
        Iterator indentIt = indents.iterator();
        // Takes the smallest indent, 12 for this template. When no line is non-blank, minIndent
        // stays null and the common indent falls back to 0.
        Comparable minIndent = indentIt.hasNext() ? (Comparable) indentIt.next() : null;
        while (indentIt.hasNext()) {
            Comparable candidate = (Comparable) indentIt.next();
            if (minIndent.compareTo(candidate) > 0) {
                minIndent = candidate;
            }
        }
        Integer minIndentValue = (Integer) minIndent;
        int commonIndent = minIndentValue != null ? minIndentValue.intValue() : 0;
        int length = script.length();
        Collection trimmedLines = new ArrayList();
        Iterator lineIt = lines.iterator();
        int index = 0;
        while (lineIt.hasNext()) {
            Object item = lineIt.next();
            int nextIndex = index + 1;
            if (index < 0) {
                throw new ArithmeticException("Index overflow has happened.");
            }
            String trimmed = (String) item;
            boolean blankEdge = false;
            // The first and last lines are dropped only when they are blank. Here the first line
            // is empty because the script starts with a newline, and the last holds only 8 spaces,
            // so both are removed. Blank lines in the middle are kept.
            if (index == 0 || index == lines.size() - 1) {
                Checks.notNullParameter(trimmed, "<this>");
                blankEdge = true;
                for (int position = 0; position < trimmed.length(); position++) {
                    char ch = trimmed.charAt(position);
                    if (!Character.isWhitespace(ch) && !Character.isSpaceChar(ch)) {
                        blankEdge = false;
                        break;
                    }
                }
            }
            if (blankEdge) {
                trimmed = null;
            } else {
                Checks.notNullParameter(trimmed, "<this>");
                if (commonIndent < 0) {
                    throw new IllegalArgumentException(("Requested character count " + commonIndent + " is less than zero.").toString());
                }
                int cut = trimmed.length();
                // Cuts min(commonIndent, line length) characters, so a short whitespace-only
                // middle line is shortened instead of making substring throw. The 20-space blank
                // line in the template keeps 8 spaces.
                if (commonIndent <= cut) {
                    cut = commonIndent;
                }
                trimmed = trimmed.substring(cut);
                Checks.notNullValue(trimmed, "substring(...)");
            }
            if (trimmed != null) {
                trimmedLines.add(trimmed);
            }
            index = nextIndex;
        }
        // Joins the kept lines with single LF characters and adds no trailing newline. The
        // original script length is used as a capacity bound, since trimming only shortens the
        // text.
        StringBuilder result = new StringBuilder(length);
        Iterator trimmedIt = trimmedLines.iterator();
        int count = 0;
        while (trimmedIt.hasNext()) {
            Object element = trimmedIt.next();
            count++;
            if (count > 1) {
                result.append("\n");
            }
            if (element == null || element instanceof CharSequence) {
                result.append((CharSequence) element);
            } else if (element instanceof Character) {
                result.append(((Character) element).charValue());
            } else {
                result.append(String.valueOf(element));
            }
        }
        String trimmedScript = result.toString();
        Checks.notNullValue(trimmedScript, "toString(...)");
        // Calling this before onCreate has set the binding throws instead of running the script.
        MainBinding binding = activity.binding;
        if (binding != null) {
            binding.webView.evaluateJavascript(trimmedScript, null);
        } else {
            Checks.throwUninitialized("binding");
            throw null;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        // The view is inflated without a parent. Each required child is then looked up by id, and
        // a missing one throws a NullPointerException that includes its resource name.
        View view = layoutInflater.inflate(2131427356, null, false);
        ProgressBar bar = (ProgressBar) SupportBase.findChildView(view, 2131231074);
        if (bar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131231074)));
        }
        SwipeRefreshLayout layout = (SwipeRefreshLayout) SupportBase.findChildView(view, 2131231149);
        if (layout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131231149)));
        }
        WebView webView = (WebView) SupportBase.findChildView(view, 2131231213);
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131231213)));
        }
        // The inflated root is expected to be a ConstraintLayout; it becomes both the binding root
        // and the content view.
        ConstraintLayout root = (ConstraintLayout) view;
        this.binding = new MainBinding(root, bar, layout, webView);
        setContentView(root);
        getWindow().setStatusBarColor(Color.parseColor("#090D16"));
        getWindow().setNavigationBarColor(Color.parseColor("#090D16"));
        MainBinding binding1 = this.binding;
        if (binding1 == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        binding1.refreshLayout.setColorSchemeColors(Color.parseColor("#10B981"));
        MainBinding binding2 = this.binding;
        if (binding2 == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        binding2.refreshLayout.setProgressBackgroundColorSchemeColor(Color.parseColor("#1E293B"));
        MainBinding binding3 = this.binding;
        if (binding3 == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        // Pull-to-refresh gestures go to RefreshListener, which holds a reference to this
        // activity.
        binding3.refreshLayout.setOnRefreshListener(new RefreshListener(this));
        MainBinding binding4 = this.binding;
        if (binding4 == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        WebSettings settings = binding4.webView.getSettings();
        // JavaScript and DOM storage must both be enabled for the localStorage writes made by
        // syncSettings to work.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(false);
        settings.setLoadWithOverviewMode(false);
        // Text is rendered at 115 percent of the normal size.
        settings.setTextZoom(115);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(true);
        // An HTTPS page may not load any HTTP subresources.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        MainBinding binding5 = this.binding;
        if (binding5 == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        // Third-party cookies are accepted only for this web view.
        cookieManager.setAcceptThirdPartyCookies(binding5.webView, true);
        MainBinding binding6 = this.binding;
        if (binding6 == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        // Exposes JsBridge to page scripts as window.AdminBridge.
        binding6.webView.addJavascriptInterface(new JsBridge(this), "AdminBridge");
        MainBinding binding7 = this.binding;
        if (binding7 == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        binding7.webView.setWebChromeClient(new ProgressChromeClient(this));
        MainBinding binding8 = this.binding;
        if (binding8 == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        binding8.webView.setWebViewClient(new PageViewClient(this));
        // The back callback is registered with this activity as its lifecycle owner.
        getBackDispatcher().addCallback(this, new BackPressCallback(this));
        // Only an active network whose capabilities include internet access counts as online. A
        // missing connectivity service, no active network, or no capabilities all lead to the
        // bundled page.
        Object systemService = getSystemService("connectivity");
        // The instanceof test also covers a null service, leaving connectivityManager null so the
        // offline path is taken.
        ConnectivityManager connectivityManager = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
        boolean hasInternet = false;
        if (connectivityManager != null) {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            NetworkCapabilities networkCapabilities = activeNetwork != null ? connectivityManager.getNetworkCapabilities(activeNetwork) : null;
            if (networkCapabilities != null) {
                hasInternet = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            }
        }
        MainBinding binding9 = this.binding;
        // When online, the page loads the dashboard URL and returns early; otherwise execution
        // falls through to the bundled index.html.
        if (hasInternet) {
            if (binding9 != null) {
                binding9.webView.loadUrl((String) this.dashboardUrlProvider.getValue());
                return;
            } else {
                Checks.throwUninitialized("binding");
                throw null;
            }
        }
        if (binding9 != null) {
            binding9.webView.loadUrl("file:///android_asset/index.html");
        } else {
            Checks.throwUninitialized("binding");
            throw null;
        }
    }
}
