/*
 * Declares an empty public class in package talranix, with no members.
 */
package talranix;

public class Ukvwy132174rb43 {
}
