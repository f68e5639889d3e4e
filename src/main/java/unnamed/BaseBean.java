/*
 * Common base of the app's beans.
 */
package unnamed;

public class BaseBean {
}
