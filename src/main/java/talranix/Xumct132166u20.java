/*
 * Declares an empty public class in package talranix, with no members.
 */
package talranix;

public class Xumct132166u20 {
}
