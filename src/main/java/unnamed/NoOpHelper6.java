/*
 * Exposes one static method that returns at once and touches no state.
 */
package unnamed;

public final class NoOpHelper6 {
    public static void doNothing() {
    }
}
