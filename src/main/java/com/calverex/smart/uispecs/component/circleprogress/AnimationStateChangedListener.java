/*
 * Callback that receives an AnimationState when notified of a state change.
 */
package com.calverex.smart.uispecs.component.circleprogress;

import unnamed.AnimationState;

public interface AnimationStateChangedListener {
    void onStateChanged(AnimationState state);
}
