/*
 * Extension settings of a scene.
 */
package unnamed

class ExtConfig
