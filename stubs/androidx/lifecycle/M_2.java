// Stand-in for androidx.lifecycle.ViewModel, renamed by the app's shrinker: b() is the hook called
// when the view model is cleared.
package androidx.lifecycle;

public abstract class M_2 {
   public void b() {
   }
}
