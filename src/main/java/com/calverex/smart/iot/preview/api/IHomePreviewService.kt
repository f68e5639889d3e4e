/*
 * Contract of the IoT home preview service.
 */
package com.calverex.smart.iot.preview.api

interface IHomePreviewService
