/*
 * Searches by id below root's direct children, skipping root itself. findViewById on each child
 * checks that child and its descendants, children go in order, and the first match wins.
 */
package support;

import android.view.View;
import android.view.ViewGroup;

public abstract class SupportBase {
    /** The view with the id under one of root's children, or null. */
    public static View findChildView(View root, int id) {
        // A plain View has no children, so the result is null even when the view's own id matches.
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int index = 0; index < group.getChildCount(); index++) {
            View view = group.getChildAt(index).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
