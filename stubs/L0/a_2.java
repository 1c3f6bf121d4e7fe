// Stand-in for a Kotlin-library part, renamed by the app's shrinker: a pair of values.
package L0;

public final class a_2 {
   public final Object a;
   public final Object b;

   public a_2(Object a, Object b) {
      this.a = a;
      this.b = b;
   }
}
