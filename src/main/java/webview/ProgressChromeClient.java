package webview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
      // Below 100 the bar shows (0 is View.VISIBLE) and tracks progress. At 100 it hides and the
      // refresh spinner stops.
      if (progress < 100) {
         MainBinding binding = mainActivity2.binding;
         if (binding == null) {
            Checks.throwUninitialized("binding");
            throw null;
         } else {
            ((ProgressBar)binding.progressBar).setVisibility(0);
            MainBinding binding1 = mainActivity2.binding;
            if (binding1 == null) {
               Checks.throwUninitialized("binding");
               throw null;
            } else {
               ((ProgressBar)binding1.progressBar).setProgress(progress);
            }
         }
      } else {
         // 8 is View.GONE, so the hidden bar takes no layout space.
         MainBinding binding = mainActivity2.binding;
         if (binding == null) {
            Checks.throwUninitialized("binding");
            throw null;
         } else {
            ((ProgressBar)binding.progressBar).setVisibility(8);
            MainBinding binding1 = mainActivity2.binding;
            if (binding1 == null) {
               Checks.throwUninitialized("binding");
               throw null;
            } else {
               ((SwipeRefreshLayout)binding1.refreshLayout).setRefreshing(false);
            }
         }
      }
   }
}
