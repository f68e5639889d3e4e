/*
 * Declares an empty public class in package talranix, with no members.
 */
package talranix;

public class Raaor132225nh195 {
}
