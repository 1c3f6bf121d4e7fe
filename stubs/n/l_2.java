// Stand-in for a library part, renamed by the app's shrinker: a store of values (b) of which the
// first c are in use.
package n;

public final class l_2 {
   public Object[] b = new Object[10];
   public int c;
}
