/*
 * Told of each folder change that a folder request made.
 */
package com.calverex.smart.earphone.enhance.api.listener

import com.calverex.smart.earphone.enhance.api.bean.FolderChangeEvent

interface IFolderChangeCallback {
    fun onFolderChanged(event: FolderChangeEvent)
}
