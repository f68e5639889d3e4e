/* The image tint helpers of androidx.core under the name the code uses. */
package unnamed

typealias ViewTintUtils = androidx.core.widget.ImageViewCompat
