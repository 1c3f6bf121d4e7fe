/*
 * Memoizes the result of one supplier, and is thread-safe.
 */
package lazy;

import kotlin.jvm.functions.Function0;

/** Asks its supplier once, on first use, and keeps the answer. */
public final class LazyValue {
    private Function0 supplier;
    private Object value;

    public LazyValue(Function0 supplier) {
        this.supplier = supplier;
    }

    /**
     * Synchronized, so when first calls overlap the supplier still runs only once.
     */
    public synchronized Object getValue() {
        // A null supplier marks the value as computed. A null answer is kept and never recomputed,
        // and dropping the supplier also releases what it captured.
        if (supplier != null) {
            value = supplier.invoke();
            supplier = null;
        }
        return value;
    }
}
