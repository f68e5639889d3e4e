/*
 * Runs a staged network diagnosis for one device and shows its progress as a list of check rows.
 * The presenter holds the shared outcome: pass flag, error code, retry flag and result model. The
 * inner AsyncTask drives the stages on timer, scheduler and discovery threads, and each stage
 * posts an integer progress code. onProgressUpdate runs on the UI thread and maps every code onto
 * rows 0 to 2 of the list and onto presenter fields. Code 555 ends the run: it trims rows, may
 * fetch result rows, releases listeners and reports a statistic event.
 */
package com.calverex.netdiagnosis.panel.presenter;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.calverex.netdiagnosis.R;
import com.calverex.netdiagnosis.TraceRouteHelper;
import com.calverex.netdiagnosis.panel.activity.NetworkCheckActivity;
import com.calverex.netdiagnosis.panel.bean.NetworkCheckBean;
import com.calverex.netdiagnosis.panel.bean.NetworkCheckModel;
import com.calverex.netdiagnosis.panel.view.INetworkCheck;
import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.mvp.presenter.BasePresenter;
import com.calverex.smart.android.user.bean.Domain;
import com.calverex.smart.asynclib.schedulers.Scheduler;
import com.calverex.smart.businessinject.api.IThingDeviceCoreCacheProxy;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.interior.api.IThingUserPlugin;
import com.calverex.smart.sdk.ThingSdk;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.api.IThingSearchDeviceListener;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.enums.DeviceActiveEnum;
import com.calverex.smart.statapi.StatService;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.DefaultDeviceCoreCacheProxy;
import unnamed.ExecutorScheduler;
import unnamed.NetworkCheckCache;
import unnamed.NetworkCheckHelper;
import unnamed.SchedulerUtils;
import unnamed.ServiceLocator;
import unnamed.UrlUtils;

public final class NetworkCheckPresenter extends BasePresenter {
    /**
     * Set true by progress code 4 and false by codes 5 and 6. Code 555 only takes the model-fetch
     * path while it is true.
     */
    public boolean checkPassed;
    /**
     * Last error recorded by the progress handler (1, 2, 3 or 7). Reported as the result when the
     * model fetch fails.
     */
    public int checkErrorCode;
    public NetworkCheckHelper helper;
    /**
     * Queried by code 555 for the final result rows, so it must be set before a run reaches that
     * code.
     */
    public NetworkCheckModel model;
    public NetworkCheckCache cacheHelper;
    public static int wifiSignalThreshold = -70;

    public NetworkCheckActivity activity;
    public boolean lanAvailable;
    /**
     * Computed in code 555 as lanAvailable && checkRunning, and handed to the view when the model
     * fetch succeeds.
     */
    public boolean needsRetry;
    public List<NetworkCheckBean> checkBeans;
    public NetworkCheckActivity hostActivity;
    public String checkTarget;

    @Override
    public final void onDestroy() {
        // Drops the cache helper reference after the base presenter has finished its own teardown.
        super.onDestroy();
        cacheHelper = null;
    }

    /**
     * One diagnosis run for a single device id. The run must be executed with a Context, the view
     * and a mutable list of at least three rows, in that order. Stage results are posted with
     * publishProgress so that onProgressUpdate can change the rows on the UI thread.
     */
    public final class NetworkCheckTask extends AsyncTask<Object, Object, Object> {
        public Context context;
        public INetworkCheck.INetworkCheckView view;
        public List<NetworkCheckBean> checkBeans = new ArrayList<>();
        public final String devId;
        public IThingDevice deviceInstance;
        /**
         * Volatile because the discovery callback sets it on another thread. It lets only the
         * first matching discovery start the cloud ping.
         */
        public volatile boolean deviceFound = false;
        /**
         * Cleared by the ping stages and by code 9. Code 555 passes it to the view and uses it to
         * compute needsRetry.
         */
        public volatile boolean checkRunning = true;
        public TimerTask timerTask;
        public Timer stageTimer;
        public final IThingDevicePlugin devicePlugin;
        /**
         * Cleared by code 9. When false, code 555 removes row 2 and skips the model fetch.
         */
        public boolean autoRetryEnabled = true;

        /**
         * One-shot guard: only the first timeout that finds it true publishes its code and starts
         * the ping test.
         */
        public volatile boolean progressAllowed = true;
        /**
         * Passed to every showCheckList call; code 555 turns it true once the final rows are
         * ready.
         */
        public boolean resultReady = false;

        /**
         * runPingTest publishes code 9 after a passing ping only while this is 0.
         */
        public int pendingRetries = 0;

        public TraceRouteHelper traceRouteHelper;
        /**
         * 0 by default. pingCloudHost sets 1, which makes code 555 keep only the first row; a
         * value of 2 makes it drop the first row instead.
         */
        public int failureType = 0;
        public boolean finished = false;

        private final AtomicBoolean wifiSearchStarted = new AtomicBoolean();

        public final IThingSearchDeviceListener deviceSearchListener = new IThingSearchDeviceListener() {
            @Override
            public void onDeviceFind(String s, DeviceActiveEnum deviceActiveEnum) {
                // Discovery can report many devices and repeat; only the first report for this
                // devId passes. The blocking cloud ping then runs on the scheduler instead of the
                // discovery thread.
                if (devId.equals(s) && !deviceFound) {
                    deviceFound = true;
                    Scheduler scheduler = SchedulerUtils.getScheduler();
                    ((ExecutorScheduler) scheduler).execute(() -> pingCloudHost(NetworkCheckTask.this));
                }
            }
        };

        public NetworkCheckTask(String devId) {
            this.devicePlugin = PluginManager.service(IThingDevicePlugin.class);
            // Without the device plugin, deviceInstance stays null, and startWifiCheck needs it to
            // request the signal.
            if (null != devicePlugin) {
                deviceInstance = devicePlugin.newDeviceInstance(devId);
            }
            this.devId = devId;
            finished = false;
            Objects.toString(Thread.currentThread());
        }

        @Override
        public final Object doInBackground(Object... objects) {
            // The argument order is fixed: Context, view, then the row list that every progress
            // code edits.
            context = (Context) objects[0];
            view = (INetworkCheck.INetworkCheckView) objects[1];
            checkBeans = (List<NetworkCheckBean>) objects[2];

            // Code 111 puts the first row into its loading state before any lookup happens.
            publishProgress(111);
            IThingDeviceCoreCacheProxy proxy = PluginManager.service(IThingDeviceCoreCacheProxy.class);
            if (null == proxy) {
                // A fallback cache proxy is used when no IThingDeviceCoreCacheProxy is registered,
                // so the lookup always has a provider.
                proxy = new DefaultDeviceCoreCacheProxy();
            }
            DeviceBean deviceBean = proxy.getDeviceBean(devId);
            if (null == deviceBean) {
                // An unknown device ends the run here, with no timer scheduled and the first row
                // left in its loading state.
                return "";
            }
            if (deviceBean.getIsLocalOnline()) {
                timerTask = new LocalOnlineTimerTask(this);
                // Each schedule creates its own Timer, so the follow-up stage runs 2000 ms later
                // on that timer's thread; releaseListeners cancels it.
                stageTimer = new Timer();
                stageTimer.schedule(timerTask, 2000);
            } else {
                deviceFound = false;
                if (null != devicePlugin) {
                    // The listener registered here is removed again in releaseListeners.
                    devicePlugin.getThingSmartDeviceInstance().discoveredLanDevice(deviceSearchListener);
                }
                timerTask = new LanSearchTimerTask(this);
                stageTimer = new Timer();
                stageTimer.schedule(timerTask, 2000);
            }
            return "";
        }

        /**
         * Runs on the UI thread after {@link #publishProgress} is invoked.
         * The specified values are the values passed to {@link #publishProgress}.
         *
         * @param values The values indicating progress.
         * @see AsyncTask#publishProgress
         * @see AsyncTask#doInBackground
         */
        @Override
        public final void onProgressUpdate(Object[] values) {
            super.onProgressUpdate(values);
            // values[0] is an Integer code. Codes 111, 222 and 333 set the loading state on rows
            // 0, 1 and 2. The other codes finish a row with a pass or an error, and 555 ends the
            // run. Row indexes assume the original three-row list.
            int type = (int) values[0];
            switch (type) {
                case 111:
                    view.updateCheckState(true, true);
                    checkBeans.get(0).setResBackId(R.drawable.panel_rotate_loading);
                    view.showCheckList(checkBeans, resultReady);
                    break;
                case 2:
                    // Error on row 0 with error code 3; pingCloudHost posts this when its ping
                    // exits with status 0.
                    checkErrorCode = 3;
                    NetworkCheckBean bean = checkBeans.get(0);
                    bean.setResId(R.drawable.panel_error);
                    bean.setResBackId(0);
                    bean.setCheckTips(context.getString(2132025991));
                    bean.setResultCheckName(context.getString(2132025990));
                    bean.setFinishedCheck(true);
                    view.showCheckList(checkBeans, resultReady);
                    break;
                case 0:
                    bean = checkBeans.get(0);
                    bean.setResBackId(0);
                    bean.setFinishedCheck(true);
                    bean.setChecked(true);
                    view.showCheckList(checkBeans, resultReady);
                    break;
                case 1:
                    // Error on row 0 with error code 1; pingCloudHost posts this on a non-zero
                    // exit status or an exception.
                    checkErrorCode = 1;
                    bean = checkBeans.get(0);
                    bean.setResId(R.drawable.panel_error);
                    bean.setResBackId(0);
                    bean.setResultCheckName(context.getString(2132025985));
                    bean.setCheckTips(context.getString(2132025986));
                    bean.setFinishedCheck(true);
                    view.showCheckList(checkBeans, resultReady);
                    break;
                case 222:
                    // Row 1 shows its loading state; startWifiCheck posts this before asking for
                    // the Wi-Fi signal.
                    bean = checkBeans.get(1);
                    bean.setResBackId(R.drawable.panel_rotate_loading);
                    bean.setChecked(true);
                    view.showCheckList(checkBeans, resultReady);
                    break;
                case 444:
                    view.showCheckList(checkBeans, resultReady);
                    break;
                case 7:
                    bean = checkBeans.get(1);
                    bean.setResBackId(0);
                    bean.setResultCheckName(context.getString(2132025983));
                    bean.setFinishedCheck(true);
                    bean.setChecked(true);
                    view.showCheckList(checkBeans, resultReady);
                    break;
                case 333:
                    // Row 2 shows its loading state; runPingTest posts this before its ping
                    // rounds.
                    bean = checkBeans.get(2);
                    bean.setResBackId(R.drawable.panel_rotate_loading);
                    view.showCheckList(checkBeans, resultReady);
                    break;
                case 5:
                    // Row 2 fails with error code 2 and clears checkPassed.
                    checkErrorCode = 2;
                    checkPassed = false;
                    bean = checkBeans.get(2);
                    bean.setResId(R.drawable.panel_error);
                    bean.setResBackId(0);
                    bean.setResultCheckName(context.getString(2132025987));
                    bean.setCheckTips(context.getString(2132025988));
                    bean.setFinishedCheck(true);
                    view.showCheckList(checkBeans, resultReady);
                    break;
                case 4:
                    // Row 2 passes; runPingTest posts this when the average delay is acceptable,
                    // and it is the only code here that sets checkPassed.
                    checkPassed = true;
                    bean = checkBeans.get(2);
                    bean.setResBackId(0);
                    bean.setResultCheckName(context.getString(2132025989));
                    bean.setChecked(true);
                    bean.setFinishedCheck(true);
                    view.showCheckList(checkBeans, resultReady);
                    break;
                case 6:
                    checkErrorCode = 1;
                    checkPassed = false;
                    bean = checkBeans.get(2);
                    bean.setResId(R.drawable.panel_error);
                    bean.setResBackId(0);
                    bean.setResultCheckName(context.getString(2132025985));
                    bean.setCheckTips(context.getString(2132025986));
                    bean.setFinishedCheck(true);
                    view.showCheckList(checkBeans, resultReady);
                    break;
                case 8:
                    // Row 1 finishes with tips and error code 7; it is still marked as checked.
                    checkErrorCode = 7;
                    bean = checkBeans.get(1);
                    bean.setResBackId(0);
                    bean.setResultCheckName(context.getString(2132025995));
                    bean.setCheckTips(context.getString(2132025996));
                    bean.setFinishedCheck(true);
                    bean.setChecked(true);
                    view.showCheckList(checkBeans, resultReady);
                    break;
                case 9:
                    // Row 1 fails with error code 3. This also turns off autoRetryEnabled and
                    // checkRunning, which makes code 555 drop row 2 and skip the model fetch.
                    checkErrorCode = 3;
                    autoRetryEnabled = false;
                    checkRunning = false;
                    bean = checkBeans.get(1);
                    bean.setResId(R.drawable.panel_error);
                    bean.setResBackId(0);
                    bean.setCheckTips(context.getString(2132025991));
                    bean.setResultCheckName(context.getString(2132025990));
                    bean.setFinishedCheck(true);
                    view.showCheckList(checkBeans, resultReady);
                    break;
                case 555:
                    // Removals are by index and each one shifts the later rows. Example with
                    // [A,B,C]: failureType 1 removes index 2 and then 1, leaving [A]. failureType
                    // 2 removes index 0, leaving [B,C]. When autoRetryEnabled is false, row 2 has
                    // already been removed before these.
                    if (!autoRetryEnabled) {
                        checkBeans.remove(2);
                    }
                    if (1 == failureType) {
                        checkBeans.remove(2);
                        checkBeans.remove(1);
                    } else if (2 == failureType) {
                        checkBeans.remove(0);
                    }
                    // resultReady becomes true only when at least one row remains after the
                    // trimming.
                    for (int i = 0; i < checkBeans.size(); i++) {
                        resultReady = true;
                        checkBeans.get(i).setShowLeft(true);
                        checkBeans.get(i).setResBackId(0);
                    }
                    int allCount = checkBeans.size();
                    // The model fetch is taken only when the cloud-ping path did not run, the ping
                    // test passed and auto retry is still on.
                    if (1 != failureType && checkPassed && autoRetryEnabled) {
                        if (lanAvailable && checkRunning) {
                            needsRetry = true;
                        } else {
                            needsRetry = false;
                        }
                        // The same list object is emptied here and refilled by onSuccess, so the
                        // view's list shows the fetched rows.
                        checkBeans.clear();
                        model.getCheckResultData(devId, new INetworkCheck.CheckResultCallback() {
                            @Override
                            public void onFailure() {
                                // On failure the list stays empty and the stored checkErrorCode is
                                // reported instead of 0.
                                resultReady = true;
                                view.updateCheckState(false, checkRunning);
                                releaseListeners();
                                reportCheckResult(NetworkCheckTask.this, outerPresenter().checkErrorCode);
                            }

                            @Override
                            public void onSuccess(List<NetworkCheckBean> list) {
                                checkBeans.addAll(list);
                                resultReady = true;
                                view.updateCheckState(false, outerPresenter().needsRetry);
                                releaseListeners();
                                reportCheckResult(NetworkCheckTask.this, 0);
                                view.showCheckList(checkBeans, resultReady);
                            }
                        });
                    } else {
                        view.updateCheckState(false, checkRunning);
                        releaseListeners();
                        // When a failed run leaves more than one row, the first row's result text
                        // moves into its name and the result text is blanked.
                        if (!checkPassed && checkBeans.size() > 1) {
                            NetworkCheckBean bean1 = checkBeans.get(0);
                            bean1.setCheckName(bean1.getResultCheckName());
                            bean1.setResultCheckName("");
                        }
                        view.showCheckList(checkBeans, resultReady);
                    }
                    break;
                default:
                    break;
            }
        }

        public final void releaseListeners() {
            // Cancels the stage Timer and drops the task. Also unregisters the LAN discovery
            // listener and removes this task from the SDK event bus.
            if (null != stageTimer) {
                stageTimer.cancel();
            }
            timerTask = null;
            if (null != devicePlugin) {
                devicePlugin.getThingSmartDeviceInstance().unRegisterDiscoveredLanDeviceListener(deviceSearchListener);
            }
            ThingSdk.getEventBus().unregister(this);
        }

        public final void scheduleTimeout(final int progressCode, int timeout) {
            // Arms a one-shot fallback. If progressAllowed is still true after timeout ms, it
            // posts progressCode and then runs the blocking ping test on the timer thread.
            final Timer timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    if (progressAllowed) {
                        progressAllowed = false;
                        publishCheckProgress(NetworkCheckTask.this, new Object[]{progressCode});
                        runPingTest(NetworkCheckTask.this);
                    }
                }
            };
            timer.schedule(timerTask, timeout);
        }

        final NetworkCheckPresenter outerPresenter() {
            return NetworkCheckPresenter.this;
        }

        public static void runPingTest(NetworkCheckTask task) {
            // Pings the host of the user's mobile API URL for up to 5 rounds. It posts code 4 on
            // success and then codes 9 and 555. Without a user plugin nothing is posted.
            IThingUserPlugin userService = PluginManager.service(IThingUserPlugin.class);
            if (userService != null) {
                Domain domain = userService.getUserInstance().getUser().getDomain();
                final String ip = UrlUtils.getHost(domain.getMobileApiUrl());
                task.publishProgress(333);
                int pingAllRate = 0;
                int pingFailure = 0;
                // 1: average delay within 500 ms, 0: no delay measured, -1: repeated packet loss or slow replies
                int pingResult = 1;
                for (int i = 0; i < 5; i++) {
                    int ret = 0;
                    // Each round sends 4 echoes with a 5-second deadline, so the rounds together
                    // can block the calling thread for about 25 s.
                    String command = "/system/bin/ping -c 4 -w 5 " + ip;
                    Process process = null;
                    try {
                        process = Runtime.getRuntime().exec(command);
                        DataInputStream r = new DataInputStream(process.getInputStream());
                        String line;
                        int rate = 0;
                        boolean packetLost = false;
                        while ((line = r.readLine()) != null) {
                            if (!TextUtils.isEmpty(line)) {
                                if (line.contains("time=")) {
                                    // Sums the integer part of each reply time. Example: 12.3,
                                    // 15.8, 11.0 and 14.9 ms add up to 12+15+11+14 = 52.
                                    rate += (int) Float.parseFloat(line.split("time=")[1].split("\\s+")[0]);
                                }
                                if (line.contains("loss") && line.contains("%")) {
                                    // Example summary: "4 packets transmitted, 3 received, 25%
                                    // packet loss". Splitting on commas and taking the text before
                                    // "%" gives 25. Any value above 0 marks the round as lost and
                                    // stops reading.
                                    String[] temp = line.split(",");
                                    int package_not = 0;
                                    for (int j = 0; j < temp.length; j++) {
                                        if (temp[j].contains("loss") && temp[j].contains("%")) {
                                            String s = temp[j].trim().split("%")[0];
                                            package_not = Integer.parseInt(s);
                                            break;
                                        }
                                    }
                                    if (package_not > 0) {
                                        packetLost = true;
                                        break;
                                    }
                                }
                            }
                        }
                        r.close();
                        // A lost round yields -1; otherwise the sum is divided by the 4 echoes,
                        // for example 52/4 = 13 ms. With no replies, the value stays 0.
                        if (packetLost) {
                            rate = -1;
                        } else if (0 != rate) {
                            rate /= 4;
                        }
                        ret = rate;
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (process != null) {
                            process.destroy();
                        }
                    }
                    // Only the third lost round ends the loop with a failure. Earlier lost rounds
                    // fall through and add -1 to the total.
                    if (-1 == ret && ++pingFailure >= 3) {
                        pingResult = -1;
                        break;
                    }
                    // A round with no measured time ends the loop at once.
                    if (0 == ret) {
                        pingResult = 0;
                        break;
                    }
                    pingAllRate += ret;
                }
                // The total is averaged over 5 rounds even when fewer counted. Example:
                // 600+550+480+520+510 = 2660, and 2660/5 = 532, which is above 500 and so fails.
                if (1 == pingResult && pingAllRate / 5 > 500) {
                    pingResult = -1;
                }
                // On failure, or with no delay measured, the run hands over to LocalCheckRunnable
                // on the scheduler, clears checkRunning and posts nothing more here.
                if (1 == pingResult) {
                    task.publishProgress(4);
                } else if (0 == pingResult) {
                    Scheduler scheduler = SchedulerUtils.getScheduler();
                    ((ExecutorScheduler) scheduler).execute(new LocalCheckRunnable(task));
                    task.checkRunning = false;
                    return;
                } else {
                    task.checkRunning = false;
                    Scheduler scheduler = SchedulerUtils.getScheduler();
                    ((ExecutorScheduler) scheduler).execute(new LocalCheckRunnable(task));
                    return;
                }
                // With no pending retries, code 9 runs before 555, so autoRetryEnabled is false
                // when 555 runs.
                if (0 == task.pendingRetries) {
                    task.publishProgress(9);
                }
                task.publishProgress(555);
            }
        }

        public static void reportCheckResult(NetworkCheckTask task, int result) {
            // Sends the device's product and category data plus the result code as a statistic
            // event. The lookup falls back to the default cache proxy when none is registered.
            IThingDeviceCoreCacheProxy proxy = PluginManager.service(IThingDeviceCoreCacheProxy.class);
            if (null == proxy) {
                proxy = new DefaultDeviceCoreCacheProxy();
            }
            DeviceBean deviceBean = proxy.getDeviceBean(task.devId);
            HashMap<String, String> panelEventMap = new HashMap<>();
            // For an unknown device the event is still sent, with an empty map.
            if (null != deviceBean) {
                panelEventMap.put("devId", task.devId);
                panelEventMap.put("pid", deviceBean.getProductId());
                panelEventMap.put("category", deviceBean.getCategory());
                panelEventMap.put("category_code", deviceBean.getCategoryCode());
                panelEventMap.put("result", String.valueOf(result));
            }
            // The event is sent only if a StatService is registered with the ServiceLocator.
            StatService statService = (StatService) ServiceLocator.getInstance().findService(StatService.class.getName());
            if (statService != null) {
                statService.event("thing_8duscetpzfmdmc9svm42f89teky6y8z0", panelEventMap);
            }
        }

        /**
         * These static helpers each pass the array unchanged to publishProgress. scheduleTimeout's
         * timer uses publishCheckProgress.
         */
        public static void publishPingProgress(NetworkCheckTask task, Object[] values) {
            task.publishProgress(values);
        }

        public static void publishResultProgress(NetworkCheckTask task, Object[] values) {
            task.publishProgress(values);
        }

        public static void publishDoneProgress(NetworkCheckTask task, Object[] values) {
            task.publishProgress(values);
        }

        public static void publishWifiProgress(NetworkCheckTask task, Object[] values) {
            task.publishProgress(values);
        }

        public static void publishSearchProgress(NetworkCheckTask task, Object[] values) {
            task.publishProgress(values);
        }

        public static void publishCheckProgress(NetworkCheckTask task, Object[] values) {
            task.publishProgress(values);
        }

        public static void pingCloudHost(NetworkCheckTask task) {
            // Runs when LAN discovery finds the device. It pings the mobile API host and then
            // always ends the run with failureType 1. Without a user plugin nothing is posted.
            IThingUserPlugin userService = PluginManager.service(IThingUserPlugin.class);
            if (userService != null) {
                Domain domain = userService.getUserInstance().getUser().getDomain();
                UrlUtils.getHost(domain.getMobileApiUrl());
                String ip = UrlUtils.getHost(domain.getMobileApiUrl());
                // Sends 2 echoes with a 10-second deadline.
                String command = "/system/bin/ping -c 2 -w 10 " + ip;
                Process proces = null;
                try {
                    proces = Runtime.getRuntime().exec(command);
                    // waitFor blocks until ping exits. Exit status 0 posts code 2; any other
                    // status or an exception posts code 1.
                    int ret = proces.waitFor();
                    if (ret == 0) {
                        task.publishProgress(2);
                    } else {
                        task.publishProgress(1);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    task.publishProgress(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    task.publishProgress(1);
                } finally {
                    if (proces != null) {
                        proces.destroy();
                    }
                }
                task.checkRunning = false;
                task.failureType = 1;
                // failureType 1 makes code 555 keep only the first row and skip the model fetch.
                task.publishProgress(555);
            }
        }

        public static void startWifiCheck(NetworkCheckTask task) {
            // Puts row 1 into its loading state and asks the device for its Wi-Fi signal. Requires
            // a non-null deviceInstance.
            task.publishProgress(222);
            WifiSignalCallback callback = new WifiSignalCallback(task);
            task.deviceInstance.requestWifiSignal(callback);
            // If progressAllowed has not been cleared within 5000 ms, code 9 fails row 1 and the
            // ping test starts.
            task.scheduleTimeout(9, 5000);
        }
    }

    public interface RetryListener {
    }
}
