/*
 * The content part of a data-point dialog.
 */
package unnamed;

public class DpDialogContent {
}
