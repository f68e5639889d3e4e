/*
 * Dialog fragment built from a view binding. On a pad while the app is in the foreground, it
 * resizes its container and lets an outside touch cancel the dialog. Tapping the root or the close
 * button dismisses it, and two buttons get the same fill color.
 */
package com.calverex.smart.scene.construct.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.calverex.smart.scene.business.SceneBaseDialogFragment
import unnamed.ActivityTracker
import unnamed.AppContextHolder
import unnamed.DisplayUtils
import unnamed.NewConstructActionDeviceBinding
import unnamed.PadDetector
import unnamed.PadPopupSizer

class NewConstructActionDeviceDialogFragment
    : SceneBaseDialogFragment() {

    // Applies SceneBaseDialogStyle to the dialog instead of the default theme.
    override fun getTheme(): Int {
        return R.style.SceneBaseDialogStyle
    }

    // Set in onCreateView and read in onViewCreated, so it must not be touched before the view is
    // created.
    lateinit var binding: NewConstructActionDeviceBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NewConstructActionDeviceBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isAdded) {
            AppContextHolder.getApplication()
            // On pads, size the container to half the activity height and the pad popup width
            if (ActivityTracker.isForeground && PadDetector.isPad(context)) {
                val lp = binding.container.layoutParams

                // A zero activity height becomes null, so the container falls back to
                // WRAP_CONTENT; otherwise an activity height of 1600 px gives a container height
                // of 800 px.
                val height = DisplayUtils.activityHeight(requireActivity()).takeIf { it != 0 }
                lp.height = height?.div(2) ?: ViewGroup.LayoutParams.WRAP_CONTENT

                // Only the first entry of the size spec is used, as the container width.
                val padSize = PadPopupSizer.sizeSpec(requireActivity())
                lp.width = padSize[0]
                binding.container.layoutParams = lp
                val containerHeight = binding.container.layoutParams.height
                dialog?.setCanceledOnTouchOutside(true)
            }
        }

        // Taps that reach the root, outside child views that handle their own clicks, also dismiss
        // the dialog.
        binding.root.setOnClickListener {
            dismiss()
        }

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        with(binding.primaryButton) {
            setFillColor(ContextCompat.getColor(requireContext(), R.color.scene_add_btn_bg))
            setOnClickListener {
            }
        }

        with(binding.secondaryButton) {
            setFillColor(ContextCompat.getColor(requireContext(), R.color.scene_add_btn_bg))
            setOnClickListener {
            }
        }
    }
}
