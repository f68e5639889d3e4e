/*
 * Implements ITokenListener with an empty class body and no state.
 */
package unnamed;

import com.calverex.smart.push.api.ITokenListener;

public final class EmptyTokenListener implements ITokenListener {
}
