/*
 * The photo screen's launch options, read from its intent extras.
 */
package unnamed

data class PhotoBundleData(
    val isShowGuideImg: Boolean,
    val guideInfo: String,
    val isLocalModel: Boolean,
    val forwardPage: String,
    val isShowScan: Boolean,
    val customFilePath: String,
    val bizSource: String,
    val crop: Boolean,
)
