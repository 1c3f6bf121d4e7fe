/*
 * Drives MainActivity under Robolectric from its launch intent and checks it through the shadows:
 * the page it loads online and offline, window and WebView setup, error fallback, the settings
 * script, progress and refresh, back handling, the JavaScript bridge and saved state across
 * recreation. Private members (escapeJs, SwipeRefreshLayout.mListener) are reached by reflection,
 * so renaming them breaks these tests. Every start goes through launch, which sets the shadow
 * network state first, because the first page loaded depends on connectivity.
 */
package me.p2p.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.G_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import compat.ContextListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import webview.JsBridge;
import webview.PageViewClient;
import webview.ProgressChromeClient;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The page loaded when offline or after a main-frame failure; the first test checks that
     * index.html exists under assets.
     */
    private static final String BUNDLED_PAGE = "file:///android_asset/index.html";

    /** Starts the app the way the launcher does: the package's launch intent, through the lifecycle. */
    private static ActivityController<? extends Activity> launch(boolean online) throws Exception {
        // The shadow of this ConnectivityManager decides what network state the activity sees at
        // startup.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        if (online) {
            // Online means the active network's capabilities include INTERNET.
            NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        } else {
            // Offline means there is no active network info at all.
            shadowOf(connectivity).setActiveNetworkInfo(null);
        }
        // Taking the class from the package's launch intent checks that the launcher entry is
        // MainActivity; a missing intent fails here with NullPointerException.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("me.p2p.admin");
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, postCreate, resume and visible, so every test begins with a
        // resumed activity.
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static MainActivity start() throws Exception {
        return (MainActivity) launch(true).get();
    }

    /**
     * The WebView shadow records loads, evaluated scripts, reloads, goBack calls and the
     * registered clients and interfaces.
     */
    private static ShadowWebView web(MainActivity activity) {
        return shadowOf(activity.binding.webView);
    }

    /**
     * Every request has the same script URL and only the main-frame flag varies, so error handling
     * is tested on that flag alone.
     */
    private static WebResourceRequest request(boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("http://127.0.0.1:8080/app.js"); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    @Test
    public void startsOnlineWithTheDashboardAndOfflineWithTheBundledPage() throws Exception {
        MainActivity activity = start();
        WebView webView = activity.binding.webView;
        // Online, the first load is the dashboard_url string resource.
        assertEquals(activity.getString(R.string.dashboard_url), web(activity).getLastLoadedUrl());
        assertEquals(Color.parseColor("#090D16"), activity.getWindow().getStatusBarColor());
        assertEquals(Color.parseColor("#090D16"), activity.getWindow().getNavigationBarColor());
        assertTrue(activity.findViewById(R.id.progressBar) == activity.binding.progressBar
                && activity.findViewById(R.id.swipeRefreshLayout) == activity.binding.refreshLayout
                && webView.getParent() == activity.binding.refreshLayout);
        assertTrue(webView.getSettings().getJavaScriptEnabled() && webView.getSettings().getDomStorageEnabled());
        // A text zoom of 115 means text at 115% of its default size.
        assertEquals(115, webView.getSettings().getTextZoom());
        assertTrue(web(activity).getJavascriptInterface("AdminBridge") instanceof JsBridge);
        assertTrue(web(activity).getWebChromeClient() instanceof ProgressChromeClient);
        assertTrue(web(activity).getWebViewClient() instanceof PageViewClient);

        // A second launch in the same test, this time offline, must load the bundled page instead.
        MainActivity offline = (MainActivity) launch(false).get();
        assertEquals(BUNDLED_PAGE, web(offline).getLastLoadedUrl());
        assertNotNull(offline.getAssets().open("index.html"));
    }

    @Test
    public void aFailedMainFrameShowsTheBundledPageAndAFailedSubResourceChangesNothing() throws Exception {
        MainActivity activity = start();
        WebView webView = activity.binding.webView;
        WebViewClient client = web(activity).getWebViewClient();
        WebResourceError error = new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "unreachable"; }
        };
        // A failed sub-resource leaves the last loaded URL at the dashboard, so the page is not
        // replaced.
        client.onReceivedError(webView, request(false), error);
        assertEquals(activity.getString(R.string.dashboard_url), web(activity).getLastLoadedUrl());
        // Only a failed main frame swaps in the bundled page.
        client.onReceivedError(webView, request(true), error);
        assertEquals(BUNDLED_PAGE, web(activity).getLastLoadedUrl());
    }

    @Test
    public void pageStartAndFinishEachSyncTheSettings() throws Exception {
        MainActivity activity = start();
        String apiUrl = activity.getString(R.string.api_url);
        String secret = activity.getString(R.string.admin_secret);
        // The exact script the activity must evaluate. It stores the api_url and admin_secret
        // strings in localStorage and, when the page already has window.state, copies them into
        // it; any error is swallowed by the empty catch. The comparison is exact, so any change to
        // the whitespace, including the line of eight spaces, fails it.
        String expected = "(function() {\n"
                + "    try {\n"
                + "        localStorage.setItem('p2p_admin_api_url', '" + apiUrl + "');\n"
                + "        localStorage.setItem('p2p_admin_secret', '" + secret + "');\n"
                + "        \n"
                + "        // If dashboard state is loaded, automatically sync\n"
                + "        if (window.state) {\n"
                + "            window.state.apiUrl = '" + apiUrl + "';\n"
                + "            window.state.adminSecret = '" + secret + "';\n"
                + "        }\n"
                + "    } catch(e) {}\n"
                + "})();";
        WebViewClient client = web(activity).getWebViewClient();
        client.onPageStarted(activity.binding.webView, apiUrl, null);
        assertEquals(expected, web(activity).getLastEvaluatedJavascript());
        // Evaluating an empty script in between means the next check passes only if onPageFinished
        // evaluates the script again.
        activity.binding.webView.evaluateJavascript("", null);
        client.onPageFinished(activity.binding.webView, apiUrl);
        assertEquals(expected, web(activity).getLastEvaluatedJavascript());
    }

    @Test
    public void valuesAreEscapedForSingleQuotedScriptStrings() throws Exception {
        // escapeJs is private and static (invoked with a null target), so it is reached by
        // reflection.
        Method escapeJs = MainActivity.class.getDeclaredMethod("escapeJs", String.class);
        escapeJs.setAccessible(true);
        // Quote, backslash, line feed and carriage return each get a backslash: the input a'b\c,
        // LF, d, CR, e becomes the characters a\'b\\c\nd\re, so the value can sit inside a
        // single-quoted script string.
        assertEquals("a\\'b\\\\c\\nd\\re", escapeJs.invoke(null, "a'b\\c\nd\re"));
    }

    @Test
    public void progressShowsAndHidesTheBarAndAFinishedPageStopsTheSpinner() throws Exception {
        MainActivity activity = start();
        WebChromeClient chrome = web(activity).getWebChromeClient();
        SwipeRefreshLayout refreshLayout = activity.binding.refreshLayout;
        // Progress below 100 shows the bar and sets its value.
        chrome.onProgressChanged(activity.binding.webView, 40);
        assertEquals(View.VISIBLE, activity.binding.progressBar.getVisibility());
        assertEquals(40, activity.binding.progressBar.getProgress());
        refreshLayout.setRefreshing(true);
        // Reaching 100 hides the bar as GONE, not INVISIBLE, and stops the refresh spinner.
        chrome.onProgressChanged(activity.binding.webView, 100);
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
        assertFalse(refreshLayout.isRefreshing());

        refreshLayout.setRefreshing(true);
        // A finished page also stops the spinner, whatever the progress events did.
        web(activity).getWebViewClient().onPageFinished(activity.binding.webView, BUNDLED_PAGE);
        assertFalse(refreshLayout.isRefreshing());
    }

    @Test
    public void pullToRefreshReloadsThePage() throws Exception {
        MainActivity activity = start();
        // mListener is private in SwipeRefreshLayout, so this test breaks if the library renames
        // that field.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.binding.refreshLayout)).onRefresh();
        // One onRefresh gives exactly one WebView reload.
        assertEquals(1, web(activity).getReloadInvocations());
    }

    private static void pressBack(Activity activity) {
        // Down and up are both sent because Activity's default key handling starts tracking back
        // on key down and calls onBackPressed on key up.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backWalksTheHistoryThenClosesTheActivity() throws Exception {
        MainActivity activity = start();
        // With history available, back goes to the previous page and the activity stays open.
        web(activity).setCanGoBack(true);
        pressBack(activity);
        assertEquals(1, web(activity).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        web(activity).setCanGoBack(false);
        // With no history, the press falls through to the platform back action, which finishes the
        // activity.
        pressBack(activity);
        assertTrue(activity.isFinishing());
        // The callback disabled itself: the next press does not reach the WebView.
        web(activity).setCanGoBack(true);
        pressBack(activity);
        // The goBack count is still 1.
        assertEquals(1, web(activity).getGoBackInvocations());
    }

    @Test
    public void fragmentManagerCallbackPopsItsBackStackOrPassesThePressOn() throws Exception {
        MainActivity activity = start();
        G_2 manager = new G_2(activity.getBackDispatcher());
        manager.pendingActions.add(() -> manager.backStack.add("first"));
        manager.pendingActions.add(() -> manager.backStack.add("second"));
        // Handling runs the pending actions first, pushing first and then second, and then pops
        // the newest, leaving [first].
        manager.h.handleBackPress();
        assertEquals(Arrays.asList("first"), manager.backStack);

        manager.backStack.clear();
        // With an empty back stack, the press is passed to the dispatcher, where the WebView's
        // callback takes it and goes back once.
        web(activity).setCanGoBack(true);
        manager.h.handleBackPress();
        assertEquals(1, web(activity).getGoBackInvocations());
    }

    @Test
    public void bridgeCopiesAndShares() throws Exception {
        MainActivity activity = start();
        JsBridge bridge = (JsBridge) web(activity).getJavascriptInterface("AdminBridge");
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        // The argument order is text first, label second.
        bridge.copyToClipboard("abc", "Label");
        ClipData clip = clipboard.getPrimaryClip();
        assertEquals("abc", clip.getItemAt(0).getText().toString());
        assertEquals("Label", clip.getDescription().getLabel().toString());
        // shareMessage copies under the label Details, replacing the earlier clip.
        bridge.shareMessage("order 7");
        assertEquals("Details", clipboard.getPrimaryClip().getDescription().getLabel().toString());
        // shareToTelegram copies the message text unchanged, under Payment Details.
        bridge.shareToTelegram("order 8");
        assertEquals("order 8", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Payment Details", clipboard.getPrimaryClip().getDescription().getLabel().toString());
        // A null text is rejected with a NullPointerException whose message names the text
        // parameter.
        NullPointerException error = assertThrows(NullPointerException.class, () -> bridge.copyToClipboard(null, "Label"));
        assertTrue(error.getMessage().contains("text"));
    }

    @Test
    public void bridgeShowsAToast() throws Exception {
        // The showToast text becomes the latest toast that ShadowToast records.
        MainActivity activity = start();
        ((JsBridge) web(activity).getJavascriptInterface("AdminBridge")).showToast("Saved");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedStateComesBackOnceAfterRecreation() throws Exception {
        // Starts online, so the recreated activity is expected to load the dashboard again.
        ActivityController<? extends Activity> controller = launch(true);
        Bundle saved = new Bundle();
        // Saving must store a bundle under androidx:appcompat, put there by the provider
        // registered for that key.
        controller.saveInstanceState(saved);
        assertNotNull(saved.getBundle("androidx:appcompat"));

        // recreate destroys the activity and builds a new one from the saved state.
        MainActivity recreated = (MainActivity) controller.recreate().get();
        // The first context listener took the appcompat bundle during onCreate, so the registry
        // has nothing left for that key.
        ContextListener listener = recreated.contextListeners.get(0);
        assertNotNull(listener.restoredState);
        assertNull(recreated.savedStateController.registry.consumeRestoredState("androidx:appcompat"));
        // The recreated activity sets up its clients again and loads the dashboard afresh.
        assertTrue(web(recreated).getWebViewClient() instanceof PageViewClient);
        assertEquals(recreated.getString(R.string.dashboard_url), web(recreated).getLastLoadedUrl());
    }
}
