/*
 * The text colours of the theme on one background: n1 for chosen or main text, n2 for the rest.
 */
package unnamed

class ThemeColorSet(val n1: Int, val n2: Int) {
    fun N2(): Int = n2
}
