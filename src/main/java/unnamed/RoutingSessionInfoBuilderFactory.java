/*
 * Starts a RoutingSessionInfo.Builder from a session id and the client package name.
 */
package unnamed;

import android.media.RoutingSessionInfo;

public final class RoutingSessionInfoBuilderFactory {
    public static RoutingSessionInfo.Builder newBuilder(String id, String clientPackageName) {
        return new RoutingSessionInfo.Builder(id, clientPackageName);
    }
}
