/*
 * Starts a RoutingSessionInfo.Builder preloaded from an existing session, so edits leave that
 * session untouched.
 */
package unnamed;

import android.media.RoutingSessionInfo;

public final class RoutingSessionInfoBuilderCopyFactory {
    public static RoutingSessionInfo.Builder newBuilder(RoutingSessionInfo routingSessionInfo) {
        return new RoutingSessionInfo.Builder(routingSessionInfo);
    }
}
