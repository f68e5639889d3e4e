/*
 * Where the fisheye circle lies in the texture: its centre and radius in texture units, the
 * vertical radius and the frame's width-to-height ratio.
 */
package unnamed

data class TextureGeometry(
    val centerX: Float,
    val centerY: Float,
    val radiusX: Float,
    val radiusY: Float,
    val aspect: Float,
) {
    companion object {
        @JvmField
        val DEFAULT = TextureGeometry(0.5f, 0.5f, 0.5f, 0.5f, 1f)
    }
}
