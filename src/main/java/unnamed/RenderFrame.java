/*
 * Type named by the interfaces that pass it on; they read no member of it.
 */
package unnamed;

public class RenderFrame {
}
