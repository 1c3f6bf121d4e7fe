// Stand-in for androidx.fragment.app.FragmentManager, renamed by the app's shrinker: its pending
// work, its back stack, its own back callback h (enabled while the back stack has entries) and
// the dispatcher g that it passes other back presses to.
package androidx.fragment.app;

import compat.BackDispatcher;

import java.util.ArrayList;

import webview.BackPressCallback;

public class G_2 {
   public final ArrayList<Runnable> pendingActions = new ArrayList<>();
   public final ArrayList<Object> backStack = new ArrayList<>();
   public final BackPressCallback h = new BackPressCallback(this);
   public final BackDispatcher g;

   public G_2(BackDispatcher dispatcher) {
      this.g = dispatcher;
   }

   /** Runs the pending work. */
   public void y(boolean allowStateLoss) {
      while (!pendingActions.isEmpty()) {
         pendingActions.remove(0).run();
      }
      // Enabled whenever the back stack has entries; FragmentManager also requires being primary
      // navigation, or enables it while actions are pending.
      h.enabled = !backStack.isEmpty();
   }

   /** Pops the newest back-stack entry; false when there is none. */
   public boolean M() {
      y(false);
      if (backStack.isEmpty()) {
         return false;
      }
      backStack.remove(backStack.size() - 1);
      h.enabled = !backStack.isEmpty();
      return true;
   }
}
