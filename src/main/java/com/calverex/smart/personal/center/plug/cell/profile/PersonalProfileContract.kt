/*
 * Declares a profile contract holding only an empty IView interface.
 */
package com.calverex.smart.personal.center.plug.cell.profile

interface PersonalProfileContract {
    interface IView
}
