package com.calverex.smart.gallerypick.api

import unnamed.BaseService

abstract class AbsImagePreviewService : BaseService() {
}
