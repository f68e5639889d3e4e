/*
 * View helpers: whether a view's screen is still alive, and loading an icon from a url with a
 * default image.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ViewUtils {
    /**
     * Returns false for a null view. Returns true when no Activity is found under the context
     * wrappers, since nothing then says the screen is gone.
     */
    public static boolean isViewValid(View view) {
        if (view == null) {
            return false;
        }
        Context context = view.getContext();
        // Unwraps ContextWrapper layers until an Activity or a context that is not a wrapper is
        // reached.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return !(context instanceof Activity) || !(((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }

    /**
     * A null or empty url sets the default image at once. Otherwise Glide shows the default while
     * loading and on failure.
     */
    public static void loadIcon(ImageView view, String url, int defaultResId) {
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(defaultResId);
            return;
        }
        Glide.with(view).load(url).placeholder(defaultResId).error(defaultResId).into(view);
    }
}
