package com.calverex.smart.space.container.mqtt

/**
 * 空间信息更新回调
 */
interface SpaceChangeCallback {
}
