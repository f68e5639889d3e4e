/*
 * Stand-in for the camera panel screen that hosts the passive-call overlay (the screen's body is not
 * in this version).
 */
package com.calverex.smart.ipc.camera.panel.ui.screen;

import androidx.appcompat.app.AppCompatActivity;

public class NewScreenCameraPanelActivity extends AppCompatActivity {
}
