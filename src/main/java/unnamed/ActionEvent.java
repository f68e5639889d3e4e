/*
 * An event of the armed view that ActionObserver receives; no member is read yet.
 */
package unnamed;

public class ActionEvent {
}
