/*
 * The photo screen's zoom: the camera's bounds and the current ratio.
 */
package unnamed

class ZoomModel {
    var minRatio = 1f
    var maxRatio = 1f
    var currentRatio = 1f

    fun snapshot() = Snapshot(currentRatio, minRatio, maxRatio)

    data class Snapshot(val ratio: Float, val minRatio: Float, val maxRatio: Float)
}
