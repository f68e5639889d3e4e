/*
 * Contract holder whose View interface declares no members.
 */
package com.calverex.smart.activator.device.guide.ui.contract

interface WifiAccessoryContract {

    interface View
}
