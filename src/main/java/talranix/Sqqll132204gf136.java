/*
 * Declares an empty public class in package talranix, with no members.
 */
package talranix;

public class Sqqll132204gf136 {
}
