package unnamed;

import android.media.session.MediaSessionManager;

public final class RemoteUserInfoFactory {
    /**
     * Arguments are package name, process id, then uid, passed unchanged.
     */
    public static MediaSessionManager.RemoteUserInfo create(String str, int i, int i2) {
        return new MediaSessionManager.RemoteUserInfo(str, i, i2);
    }
}
