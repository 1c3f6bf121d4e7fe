package lazy;

/** Asks its supplier once, on first use, and keeps the answer. */
public final class LazyValue {
    private P0.a_2 supplier;
    private Object value;

    public LazyValue(P0.a_2 supplier) {
        this.supplier = supplier;
    }

    public synchronized Object getValue() {
        if (supplier != null) {
            value = supplier.a();
            supplier = null;
        }
        return value;
    }
}
