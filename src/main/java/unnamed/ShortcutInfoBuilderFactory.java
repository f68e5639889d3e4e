package unnamed;

import android.content.Context;
import android.content.pm.ShortcutInfo;

public final class ShortcutInfoBuilderFactory {
    /**
     * str is the shortcut id; each call returns a fresh builder.
     */
    public static ShortcutInfo.Builder newBuilder(Context context, String str) {
        return new ShortcutInfo.Builder(context, str);
    }
}
