/*
 * Extension settings of one device in a scene.
 */
package unnamed

class DeviceExtConfig
