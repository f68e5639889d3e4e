/*
 * Finds a view by id under a root view, for the view bindings.
 */
package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public class ViewFinder {
    public static View findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View findById(int id, View rootView) {
        return findChildViewById(id, rootView);
    }
}
