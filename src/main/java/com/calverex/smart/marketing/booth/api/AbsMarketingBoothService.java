/*
 * Service contract for marketing booths. It covers loading a booth's item list through a callback,
 * showing a booth popup inside a given ViewGroup, and storing extra request parameters. The
 * seven-argument show call differs from the other one only in lacking forceShow.
 */
package com.calverex.smart.marketing.booth.api;

import android.content.Context;
import android.view.ViewGroup;

import com.calverex.smart.marketing.booth.api.callback.IMarketingBoothCallback;

import java.util.Map;

import unnamed.BaseService;

/**
 * Every method is abstract: callers depend on this type while a subclass does the work.
 */
public abstract class AbsMarketingBoothService extends BaseService {
    /**
     * 打开营销展位弹窗
     * @param context
     * @param frameLayout 跟布局
     * @param boothId 展位ID
     * @param utmContent utm来源
     * @param materialId 素材Id
     * @param materialCode 素材编码
     * @param skuId SKUID
     * @param forceShow 强制显示
     */
    public abstract void showMarketingBoothPop(Context context, ViewGroup frameLayout, long boothId, String utmContent, long materialId, String materialCode, String skuId, boolean forceShow);
    /**
     * 打开营销展位弹窗
     * @param context
     * @param frameLayout 跟布局
     * @param boothId 展位ID
     * @param utmContent utm来源
     * @param materialId 素材Id
     * @param materialCode 素材编码
     * @param skuId SKUID
     */
    public abstract void showMarketingBoothPop(Context context, ViewGroup frameLayout, long boothId, String utmContent, long materialId, String materialCode, String skuId);
    /**
     * 添加广告展位需要的额外参数，按需使用，将会覆盖默认参数
     * @param boothParams 广告展位需要的环境参数，例如：{utm_term=utm_term_value, utm_medium=utm_medium_value, utm_campaign=utm_campaign_value, region=region_value}
     */
    public abstract void putExpandRequestParams(Map<String, String> boothParams);

    /**
     * 获取额外参数
     * @return boothParams 广告展位需要的环境参数，例如：{utm_term=utm_term_value, utm_medium=utm_medium_value, utm_campaign=utm_campaign_value, region=region_value}
     */
    public abstract Map<String, String> getExpandRequestParams();

    /**
     * load展位内容
     * @param boothId
     * @param lang
     * @param position
     * @param size
     * @param utmContent
     * @param callback
     */
    public abstract void getMarketingBoothList(long boothId, String lang, long position, String size, String utmContent, IMarketingBoothCallback callback);
}
