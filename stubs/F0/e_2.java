// Stand-in for a library part, renamed by the app's shrinker: an object built with a kind.
package F0;

public final class e_2 {
   public final int kind;

   public e_2(int kind) {
      this.kind = kind;
   }
}
