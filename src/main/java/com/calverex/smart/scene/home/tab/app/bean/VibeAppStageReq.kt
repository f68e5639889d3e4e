/*
 * Request to update the stage of a vibe app.
 */
package com.calverex.smart.scene.home.tab.app.bean

class VibeAppStageReq
