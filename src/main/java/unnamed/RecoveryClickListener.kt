/*
 * Runs a recovery action on click.
 */
package unnamed

import android.view.View

class RecoveryClickListener(private val action: () -> Unit, private val flags: Int) : View.OnClickListener {
    override fun onClick(v: View?) = action()
}
