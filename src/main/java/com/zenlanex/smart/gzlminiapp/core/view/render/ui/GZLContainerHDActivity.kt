/*
 * Container activity that is never a full page and runs initHdContainer after the base onCreate.
 */
package com.zenlanex.smart.gzlminiapp.core.view.render.ui

import android.os.Bundle
import com.calverex.smart.auto.page.track.api.eum.Track
import com.calverex.smart.auto.page.track.api.eum.TrackPageType
import unnamed.PageTypeEnum

@Track(childrenDefaultEnabled = false)
@TrackPageType(pageType = PageTypeEnum.MINI_APP)
class GZLContainerHDActivity : GZLContainerActivity() {

    override fun isFullPage(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only after super.onCreate has finished the base setup.
        initHdContainer()
    }
}
