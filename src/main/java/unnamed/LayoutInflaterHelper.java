/*
 * Inflates a layout with the inflater of a parent's context.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class LayoutInflaterHelper {
    /**
     * The inflater comes from parent's context, but root and attach alone decide where the new
     * view is attached.
     */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    /**
     * Appending changes the caller's builder, so message still holds value after the call.
     */
    public static void logBoolean(StringBuilder message, boolean value, String tag) {
        android.util.Log.d(tag, message.append(value).toString());
    }
}
