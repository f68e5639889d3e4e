/*
 * Declares an empty public class in package talranix, with no members.
 */
package talranix;

public class Qopal132162h7 {
}
