/* Device panel service contract; AuthorizeCallback marks a page that takes part in panel authorization. */
package com.calverex.smart.panel.common.api

interface PanelCommonService {
    interface AuthorizeCallback
}
