// Stand-in for a Kotlin-library part, renamed by the app's shrinker: the empty base of
// text.TextSequenceBase.
package W0;

public abstract class f_2 {
}
