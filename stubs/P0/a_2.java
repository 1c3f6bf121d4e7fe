// Stand-in for a Kotlin-library part, renamed by the app's shrinker: a function of no arguments
// (a supplier).
package P0;

public interface a_2 {
   Object a();
}
