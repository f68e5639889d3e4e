/*
 * Declares an empty public class in package talranix, with no members.
 */
package talranix;

public class Pxwal132170fb31 {
}
