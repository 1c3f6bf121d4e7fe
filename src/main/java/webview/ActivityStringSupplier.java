package webview;

import android.content.Context;

import me.p2p.admin.MainActivity;

/**
 * Reads the string resource only when a() runs. Any index other than 0 or 1 selects the third
 * resource.
 */
public final class ActivityStringSupplier implements P0.a_2 {
   public final int index;
   public final MainActivity activity;

   public ActivityStringSupplier(MainActivity mainActivity, int index) {
      this.index = index;
      this.activity = mainActivity;
   }

   // Returns one of three string resources, chosen by index.
   @Override  // P0.a_2
   public final Object a() {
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
