/*
 * Closes a dialog when run.
 */
package unnamed;

import android.app.Dialog;

/**
 * Being a Runnable, the close can be posted or delayed on a handler; the dialog is fixed at
 * construction.
 */
public class DismissDialogRunnable implements Runnable {
    private final Dialog dialog;

    public DismissDialogRunnable(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
