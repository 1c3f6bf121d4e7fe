// Stand-in for a library part, renamed by the app's shrinker: the hook that StoreViewModel hands each
// stored value to as it clears its store. Nothing is stored in this app, so the hook has no work of
// its own.
package Z;

public final class d_2 {
   public static void g(Object value) {
   }
}
