/*
 * A value that observers can watch.
 */
package unnamed;

public class ObservableValue<T> {
}
