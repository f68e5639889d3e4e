/*
 * Base of the scene dialogs: a DialogFragment whose subclasses pick their theme by overriding
 * getTheme.
 */
package com.calverex.smart.scene.business

import androidx.fragment.app.DialogFragment

open class SceneBaseDialogFragment : DialogFragment()
