// Stand-in for a Kotlin-library part, renamed by the app's shrinker: the base of a lambda, built
// with the number of arguments it takes.
package Q0;

public abstract class d_2 {
   public final int arity;

   public d_2(int arity) {
      this.arity = arity;
   }
}
