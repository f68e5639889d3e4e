/*
 * Stand-in for the IoT home preview dialog screen (its body is not part of this version).
 */
package com.calverex.smart.iot.preview.activity

import android.app.Activity

class IoTPreviewDialogActivity : Activity()
