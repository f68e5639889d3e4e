/*
 * The title part of a data-point dialog.
 */
package unnamed;

public class DpDialogTitle {
}
