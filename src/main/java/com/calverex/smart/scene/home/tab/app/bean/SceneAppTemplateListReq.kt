/*
 * Request for the scene app templates.
 */
package com.calverex.smart.scene.home.tab.app.bean

class SceneAppTemplateListReq
