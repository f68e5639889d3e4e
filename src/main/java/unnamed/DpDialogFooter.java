/*
 * The footer part of a data-point dialog.
 */
package unnamed;

public class DpDialogFooter {
}
