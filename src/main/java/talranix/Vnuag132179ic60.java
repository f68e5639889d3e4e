/*
 * Declares an empty public class in package talranix, with no members.
 */
package talranix;

public class Vnuag132179ic60 {
}
