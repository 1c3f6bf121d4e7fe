package viewmodel;

import F0.e_2;

import Z.d_2;

import androidx.lifecycle.ViewModel;

import n.l_2;

public final class StoreViewModel extends ViewModel {
   public static final e_2 pool = new e_2(8);
   public final l_2 store = new l_2();

   /**
    * Each used slot's value is handed to the hook d_2.g first.
    * Resets the store's count c to 0, after the used slots have been nulled so their values can be
    * collected.
    */
   @Override  // androidx.lifecycle.ViewModel
   public final void onCleared() {
      l_2 store = this.store;
      int size = store.c;
      Object[] values = store.b;
      int i = 0;

      while (i < size) {
         d_2.g(values[i]);
         values[i] = null;
         ++i;
      }

      store.c = 0;
   }
}
