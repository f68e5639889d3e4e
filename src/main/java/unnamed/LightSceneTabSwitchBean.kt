/*
 * Event posted when a light scene tab is selected.
 */
package unnamed

class LightSceneTabSwitchBean
