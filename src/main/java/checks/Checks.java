/*
 * Static guards that turn a null or unset value into an exception whose message names it.
 * RefreshListener uses throwUninitialized when the binding is read before it is set.
 */
package checks;

public final class Checks {
    /** Throws a NullPointerException naming the parameter when value is null. */
    public static void notNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter " + name + " is null");
        }
    }

    /** Throws a NullPointerException naming the expression when its value is null. */
    public static void notNullValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " is null");
        }
    }

    /**
     * Always throws, giving for example "Property binding was used before it was set"; it returns
     * void, so RefreshListener follows the call with throw null to end that path.
     */
    public static void throwUninitialized(String name) {
        throw new IllegalStateException("Property " + name + " was used before it was set");
    }
}
