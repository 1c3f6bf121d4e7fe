/*
 * Mirrors WebView load progress in the activity's progress bar. Below 100 the bar is shown with
 * the current value. At 100 or above it is hidden and the refresh indicator is stopped.
 */
package webview;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import binding.MainBinding;

import checks.Checks;

import me.p2p.admin.MainActivity;

public final class ProgressChromeClient extends WebChromeClient {
   public final MainActivity activity;

   public ProgressChromeClient(MainActivity mainActivity) {
      this.activity = mainActivity;
   }

   @Override
   public final void onProgressChanged(WebView webView, int progress) {
      MainActivity mainActivity2 = this.activity;
      // Any value under 100, including 0, keeps the bar visible, so 42 shows the bar at 42.
      if (progress < 100) {
         MainBinding binding = mainActivity2.binding;
         // binding is re-read before each use, and a null one raises an exception instead of
         // skipping the update.
         if (binding == null) {
            Checks.throwUninitialized("binding");
            throw null;
         } else {
            // Visibility is set before progress, so a bar hidden at 100 reappears once a new load
            // reports progress.
            binding.progressBar.setVisibility(View.VISIBLE);
            MainBinding binding1 = mainActivity2.binding;
            if (binding1 == null) {
               Checks.throwUninitialized("binding");
               throw null;
            } else {
               binding1.progressBar.setProgress(progress);
            }
         }
      } else {
         // The hidden bar is GONE, so it takes no layout space.
         MainBinding binding = mainActivity2.binding;
         if (binding == null) {
            Checks.throwUninitialized("binding");
            throw null;
         } else {
            binding.progressBar.setVisibility(View.GONE);
            MainBinding binding1 = mainActivity2.binding;
            if (binding1 == null) {
               Checks.throwUninitialized("binding");
               throw null;
            } else {
               binding1.refreshLayout.setRefreshing(false);
            }
         }
      }
   }
}
