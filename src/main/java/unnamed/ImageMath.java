/*
 * Small image-placement arithmetic.
 */
package unnamed;

public class ImageMath {
    /** The offset that centres size*scale within viewSize: (viewSize - size*scale) / divisor. */
    public static float centerOffset(float size, float scale, int viewSize, float divisor) {
        return (viewSize - size * scale) / divisor;
    }
}
