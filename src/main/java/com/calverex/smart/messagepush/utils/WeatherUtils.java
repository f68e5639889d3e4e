/*
 * Packs a longitude and latitude pair into a new WeatherModel after logging both values under the
 * AIBUDS_WeatherUtils tag; the nested LocationCallback interface declares no methods.
 */
package com.calverex.smart.messagepush.utils;

import com.calverex.smart.android.common.utils.L;

public final class WeatherUtils {
    /**
     * 位置回调接口
     */
    public interface LocationCallback {
    }

    /**
     * 位置信息模型类
     */
    public static final class WeatherModel {
        public double lon;
        public double lat;
    }

    /**
     * Builds a fresh model on every call, so callers never share an instance; the coordinates are
     * stored as given, with no range check.
     */
    public static WeatherModel buildWeatherModel(double longitude, double latitude) {
        // 记录日志：输出方法名、经纬度值（用于调试定位问题）
        L.i("AIBUDS_WeatherUtils", "setWeatherModel lon:" + longitude + ", lat:" + latitude);

        // 创建一个天气模型对象 WeatherModel（定义在 WeatherUtils 内部）
        WeatherModel weatherModel = new WeatherModel();

        // 将纬度设置到模型中
        weatherModel.lat = latitude;

        // 将经度设置到模型中
        weatherModel.lon = longitude;

        // 获取当前系统时间（结果未使用）
        System.currentTimeMillis();

        // 返回构造好的天气模型对象
        return weatherModel;
    }
}
