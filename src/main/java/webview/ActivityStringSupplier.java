package webview;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import me.p2p.admin.MainActivity;

/**
 * Reads the string resource only when invoke() runs. Any index other than 0 or 1 selects the third
 * resource.
 */
public final class ActivityStringSupplier implements Function0 {
   public final int index;
   public final MainActivity activity;

   public ActivityStringSupplier(MainActivity mainActivity, int index) {
      this.index = index;
      this.activity = mainActivity;
   }

   // Returns one of three string resources, chosen by index.
   @Override  // Function0
   public final Object invoke() {
      Context context = this.activity;
      switch (this.index) {
         case 0:
            return context.getString(2131689521);
         case 1:
            return context.getString(2131689499);
         default:
            return context.getString(2131689500);
      }
   }
}
