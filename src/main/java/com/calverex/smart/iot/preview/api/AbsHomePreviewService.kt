package com.calverex.smart.iot.preview.api

import unnamed.BaseService

/**
 * IOT首页预览的api
 */
abstract class AbsHomePreviewService : BaseService(),IHomePreviewService
