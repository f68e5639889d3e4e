/*
 * View binding of layout new_construct_action_device.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calverex.smart.R

/**
 * Only inflate creates this binding, so root always comes from the new_construct_action_device
 * layout.
 */
class NewConstructActionDeviceBinding private constructor(val root: View) {
    /**
     * Views are looked up once, at construction; an id missing from the layout makes this non-null
     * assignment throw.
     */
    val container: View = root.findViewById(R.id.container)
    val closeButton: View = root.findViewById(R.id.closeButton)
    val primaryButton: FillButton = root.findViewById(R.id.primaryButton)
    val secondaryButton: FillButton = root.findViewById(R.id.secondaryButton)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): NewConstructActionDeviceBinding =
            NewConstructActionDeviceBinding(inflater.inflate(R.layout.new_construct_action_device, parent, false))
    }
}
