/*
 * Contract whose View has no members yet, so any class satisfies it.
 */
package com.calverex.smart.ipc.panelmore.contract

interface CameraMultiScreenNapShotContract {

    interface View {

    }
}
