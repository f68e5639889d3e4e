/*
 * Image layout arithmetic.
 */
package unnamed

object ImageMath {
    /** The offset that centres a length of size * scale in viewSize, when divisor is 2. */
    @JvmStatic
    fun centerOffset(size: Float, scale: Float, viewSize: Float, divisor: Float): Float =
        (viewSize - size * scale) / divisor

    @JvmStatic
    fun centerOffset(size: Float, scale: Float, viewSize: Int, divisor: Float): Float =
        centerOffset(size, scale, viewSize.toFloat(), divisor)
}
