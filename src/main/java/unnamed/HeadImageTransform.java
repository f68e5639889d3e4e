/*
 * Crops a head image to a circle.
 */
package unnamed;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public class HeadImageTransform extends CircleCrop {
}
