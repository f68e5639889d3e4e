/*
 * Type that AnimationStateChangedListener hands on; it reads no member of it.
 */
package unnamed;

public class AnimationState {
}
