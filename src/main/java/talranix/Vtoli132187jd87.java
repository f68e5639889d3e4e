/*
 * Declares an empty public class in package talranix, with no members.
 */
package talranix;

public class Vtoli132187jd87 {
}
