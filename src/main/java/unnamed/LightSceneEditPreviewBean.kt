/*
 * Event posted to preview an edited light scene.
 */
package unnamed

class LightSceneEditPreviewBean
