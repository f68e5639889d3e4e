/*
 * Declares an empty public class in package talranix, with no members.
 */
package talranix;

public class Unamu132164o14 {
}
