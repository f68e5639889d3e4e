/*
 * Returns a fresh AssociationRequest.Builder with nothing set, ready for the caller to configure.
 */
package unnamed;

import android.companion.AssociationRequest;

public final class AssociationRequestBuilderFactory {
    public static AssociationRequest.Builder newBuilder() {
        return new AssociationRequest.Builder();
    }
}
