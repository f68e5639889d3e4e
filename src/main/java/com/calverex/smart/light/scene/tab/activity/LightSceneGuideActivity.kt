/*
 * Stand-in for the light scene guide screen (its body is not part of this version).
 */
package com.calverex.smart.light.scene.tab.activity

import android.app.Activity

class LightSceneGuideActivity : Activity()
