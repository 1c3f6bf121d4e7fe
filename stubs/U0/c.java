// Stand-in for a Kotlin-library part, renamed by the app's shrinker: a progression of ints from
// first (a) to last (b) by step (c).
package U0;

public final class c {
   public final int a;
   public final int b;
   public final int c;

   public c(int first, int last, int step) {
      this.a = first;
      this.b = last;
      this.c = step;
   }
}
