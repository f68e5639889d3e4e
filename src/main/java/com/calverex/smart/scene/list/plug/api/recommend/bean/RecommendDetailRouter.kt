/*
 * Opens one recommended scene.
 */
package com.calverex.smart.scene.list.plug.api.recommend.bean

class RecommendDetailRouter(val recommendId: String)
