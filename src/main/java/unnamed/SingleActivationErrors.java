/*
 * Error-code sets of single-protocol activation. The SDK's codes are not in the repo, so both
 * start empty.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class SingleActivationErrors {
    public static final HashSet<Integer> KNOWN_CODES = new HashSet<>();
    public static final Set<Integer> AUTO_RESET_CODES = new HashSet<>();
}
