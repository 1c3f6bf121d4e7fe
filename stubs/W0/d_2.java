// Stand-in for a Kotlin-library part, renamed by the app's shrinker: a sequence, read through its
// iterator.
package W0;

import java.util.Iterator;

public interface d_2 {
   Iterator iterator();
}
