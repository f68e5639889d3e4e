/*
 * Declares an empty public class in package talranix, with no members.
 */
package talranix;

public class Vinxx132189md90 {
}
