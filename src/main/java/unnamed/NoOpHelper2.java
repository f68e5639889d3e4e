/*
 * Its single static method has an empty body; calling it changes nothing.
 */
package unnamed;

public final class NoOpHelper2 {
    public static void doNothing() {
    }
}
