/*
 * Holds the single registry that CompatActivity restores into and saves from.
 */
package compat;

public final class SavedStateController {
    public final SavedStateRegistry registry = new SavedStateRegistry();
}
