/*
 * Told what the user does in a data-point dialog.
 */
package unnamed;

public interface DpDialogListener {
}
