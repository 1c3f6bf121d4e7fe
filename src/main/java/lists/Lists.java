/*
 * Wraps Collections.singletonList behind a raw List type, giving an immutable list of size one.
 */
package lists;

import java.util.Collections;
import java.util.List;

public final class Lists {
    public static List singletonList(Object item) {
        return Collections.singletonList(item);
    }
}
