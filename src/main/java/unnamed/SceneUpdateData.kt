/*
 * Event posted when light scenes change.
 */
package unnamed

class SceneUpdateData
