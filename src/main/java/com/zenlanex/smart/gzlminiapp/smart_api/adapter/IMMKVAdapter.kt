package com.zenlanex.smart.gzlminiapp.smart_api.adapter

import android.content.Context

/**
 * MMKV 适配器接口
 * 负责 MMKV 键值存储管理器的获取
 */
interface IMMKVAdapter {
    /**
     * 获取 MMKV 管理器实例
     * @param context 上下文
     * @param mmid 小程序ID
     * @return MMKV 管理器实例
     */
    fun getManager(context: Context, mmid: String): IMMKVManagerWrapper
}
