/*
 * Declares an empty public class in package talranix, with no members.
 */
package talranix;

public class Topts132203df133 {
}
