/*
 * Holds optional fisheye VR render overrides, where null means a field was left unchanged. Patches
 * are layered onto an instance with applyPatch, and merge then resolves every field against a
 * VRFisheyeRenderConfig baseline through copy, so only fields that were set replace baseline
 * values.
 */
package com.calverex.smart.vr.render.view

import androidx.annotation.Keep
import com.calverex.smart.vr.render.view.config.VRFisheyeRenderConfig
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

@Keep
class VRFisheyeUiConfig(
    /** 高级视图力度。null = 未改。 */
    @JvmField
    var vrCircleScale: Float? = null,
    /** 圆形裁剪因子。null = 未改。 */
    @JvmField
    var vrCropFactor: Float? = null,
    /** 默认VR画面放大倍数。null = 未改。 */
    @JvmField
    var vrDefaultZoomIn: Float? = null,
    /** 水平条带的纵横比。null = 未改。 */
    @JvmField
    var horizontalStripAspect: Float? = null,
    /** 垂直条带的纵横比。null = 未改。 */
    @JvmField
    var verticalStripAspect: Float? = null,
    /** 径向增強系数。null = 未改。 */
    @JvmField
    var radialEmphasis: Float? = null,
    /** 反转拖拽方向。null = 未改。 */
    @JvmField
    var invertDrag: Boolean? = null,
) {

    companion object {
        /**
         * Returns an instance with every field null, so merge with it yields a copy equal to the
         * baseline and hasRendererFields returns false.
         */
        @JvmStatic
        fun empty(): VRFisheyeUiConfig = VRFisheyeUiConfig()
    }

    /** 用 [patch] 的非 null 字段覆盖当前实例。 */
    fun applyPatch(patch: VRFisheyeUiConfig) {
        // A null patch field never clears a value already set here. For example, a current
        // vrCropFactor of 0.9 with a patch value of 0.8 becomes 0.8, while a null patch value
        // keeps 0.9, so patching with empty() changes nothing.
        patch.vrCircleScale?.let { vrCircleScale = it }
        patch.vrCropFactor?.let { vrCropFactor = it }
        patch.vrDefaultZoomIn?.let { vrDefaultZoomIn = it }
        patch.horizontalStripAspect?.let { horizontalStripAspect = it }
        patch.verticalStripAspect?.let { verticalStripAspect = it }
        patch.radialEmphasis?.let { radialEmphasis = it }
        patch.invertDrag?.let { invertDrag = it }
    }

    /** 是否有任何字段需要映射回渲染 View 的 renderConfig。 */
    fun hasRendererFields(): Boolean =
        vrCircleScale != null || vrCropFactor != null || vrDefaultZoomIn != null ||
            horizontalStripAspect != null || verticalStripAspect != null ||
            radialEmphasis != null || invertDrag != null

    /**
     * 把本配置合并进渲染基线 [base]，产出 View 最终使用的 renderConfig。
     */
    fun merge(base: VRFisheyeRenderConfig): VRFisheyeRenderConfig = base.copy(
        circleScale = vrCircleScale ?: base.circleScale,
        cropFactor = vrCropFactor ?: base.cropFactor,
        horizontalStripAspect = horizontalStripAspect ?: base.horizontalStripAspect,
        verticalStripAspect = verticalStripAspect ?: base.verticalStripAspect,
        radialEmphasis = radialEmphasis ?: base.radialEmphasis,
        defaultZoomIn = vrDefaultZoomIn ?: base.defaultZoomIn,
        invertDrag = invertDrag ?: base.invertDrag,
    )
}
