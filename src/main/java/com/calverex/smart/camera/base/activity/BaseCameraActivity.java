/*
 * Base Activity of the camera pages.
 */
package com.calverex.smart.camera.base.activity;

import androidx.appcompat.app.AppCompatActivity;

public class BaseCameraActivity extends AppCompatActivity {
}
