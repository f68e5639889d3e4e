/*
 * Tracks whether the app has any started activity and turns those changes into foreground and
 * background signals. Once registered on an Application, the lifecycle callbacks add and remove
 * activity identities in a shared set. The first start notifies appStateListener at once. The last
 * stop posts a BackgroundTask to the main looper instead, and a new start that comes before the
 * task runs removes it.
 */
package com.calverex.smart.intelligence_bridge.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.calverex.smart.android.common.utils.L
import unnamed.BackgroundTask

/**
 * App生命周期管理类
 * 统一管理前后台状态监听
 */
object TaskReportManager {
    @JvmField
    val lazyMainHandler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }

    // Activity计数管理
    @JvmField
    val activeActivityIds = HashSet<Int>()
    /**
     * Posting and removing both go through this one handler instance, which is what lets a later
     * start cancel the queued task.
     */
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Kept so that a start can pull the task back off the queue; it is null when nothing is
     * pending.
     */
    @JvmField
    var pendingBackgroundTask: BackgroundTask? = null
    @JvmField
    var reportEnabled = false
    @JvmField
    var isForeground = true // 初始假设在前台

    // 状态监听器
    @JvmField
    var appStateListener: AppStateListener? = null

    // 状态变化监听接口
    interface AppStateListener {
        fun onForeground()
        fun onBackground()
    }

    // 生命周期回调实现
    @JvmField
    val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {

        override fun onActivityStarted(activity: Activity) {
            // The set is keyed by identity hash, not by equals/hashCode, so starting the same
            // activity twice leaves one entry and one stop removes it.
            val activityId = System.identityHashCode(activity)
            // Read before the add, so only the empty-to-nonempty change counts as a return to the
            // foreground; starting B while A is already started notifies no one.
            val wasEmpty = activeActivityIds.isEmpty()

            // 记录活动Activity
            activeActivityIds.add(activityId)

            // 应用从后台切换到前台
            if (wasEmpty) {
                isForeground = true

                // 取消之前排队的后台任务
                pendingBackgroundTask?.let { mainHandler.removeCallbacks(it) }
                pendingBackgroundTask = null

                // 通知前台状态
                L.i("TaskReportManager","app to foreground, notify listener")
                appStateListener?.onForeground()
            }
        }

        override fun onActivityStopped(activity: Activity) {
            val activityId = System.identityHashCode(activity)
            activeActivityIds.remove(activityId)

            // 所有Activity都已停止 → 应用进入后台
            if (isForeground && activeActivityIds.isEmpty()) {
                // 创建后台任务
                val backgroundTask = BackgroundTask()

                // 取消之前的后台任务（如果存在）
                pendingBackgroundTask?.let { mainHandler.removeCallbacks(it) }
                pendingBackgroundTask = backgroundTask

                // 将后台任务投递到主线程执行
                mainHandler.post(backgroundTask)
            }
        }

        // 以下方法在此场景不需要实现
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
