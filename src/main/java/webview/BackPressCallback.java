/*
 * Handles a back press for one of two owners, a MainActivity or a G_2. The owner-specific
 * constructor sets kind and owner together, and both delegate to the boolean constructor for
 * enabled and the cancellables list. For the activity, a press first walks back the WebView's
 * history. Only when the WebView has no history left is the press passed on.
 */
package webview;

import androidx.fragment.app.G_2;

import binding.MainBinding;

import checks.Checks;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

import me.p2p.admin.MainActivity;

public final class BackPressCallback {
   public Function0 onBackPressedCallback;
   // 0: owner is a MainActivity, 1: owner is a G_2
   public int kind;
   public Object owner;
   public boolean enabled;
   public final CopyOnWriteArrayList cancellables;

   /**
    * Any kind other than 0 is treated as the G_2 case.
    */
   public final void handleBackPress() {
      switch (this.kind) {
         case 0: {
            MainActivity mainActivity = (MainActivity)this.owner;
            MainBinding binding = mainActivity.binding;
            // A null binding always ends in an exception, either from throwUninitialized or from
            // the throw null after it.
            if (binding == null) {
               Checks.throwUninitialized("binding");
               throw null;
            } else if (binding.webView.canGoBack()) {
               MainBinding binding1 = mainActivity.binding;
               if (binding1 == null) {
                  Checks.throwUninitialized("binding");
                  throw null;
               } else {
                  binding1.webView.goBack();
               }
            } else {
               // Disabled before the press is passed on so that this callback does not take it
               // again.
               this.enabled = false;
               // The optional hook runs before the dispatcher receives the press.
               Function0 onBackPressedCallback = this.onBackPressedCallback;
               if (onBackPressedCallback != null) {
                  onBackPressedCallback.invoke();
               }

               mainActivity.getBackDispatcher().onBackPressed();
            }
            return;
         }
         default: {
            G_2 fragmentManager = (G_2)this.owner;
            // y(true) runs before h.enabled is read, so the choice between M() and the
            // dispatcher's onBackPressed uses the state after that call.
            fragmentManager.y(true);
            if (fragmentManager.h.enabled) {
               fragmentManager.M();
            } else {
               fragmentManager.g.onBackPressed();
            }
            return;
         }
      }
   }

   public BackPressCallback(G_2 fragmentManager) {
      // enabled starts false for this owner but true for a MainActivity.
      this(false);
      this.kind = 1;
      this.owner = fragmentManager;
   }

   public BackPressCallback(MainActivity activity) {
      this(true);
      this.kind = 0;
      this.owner = activity;
   }

   public BackPressCallback(boolean enabled) {
      this.enabled = enabled;
      this.cancellables = new CopyOnWriteArrayList<>();
   }
}
