/*
 * The desktop adorn (launcher decoration): holds the application and the config it was set up with.
 */
package com.calverex.smart.desktop.adorn

import android.app.Application
import com.calverex.smart.desktop.adorn.config.AdornConfig

object DesktopAdorn {
    var application: Application? = null
    var config: AdornConfig? = null

    fun init(application: Application, config: AdornConfig) {
        this.application = application
        this.config = config
    }
}
