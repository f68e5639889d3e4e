/*
 * Stand-in for the camera panel screen (live video of a camera device, can't run here): an empty
 * screen that WhitePanelApp opens.
 */
package com.calverex.smart.camera.whitepanel.activity;

import android.app.Activity;

public class ThingCameraPanelActivity extends Activity {
}
