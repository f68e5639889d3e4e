/*
 * A running mini-app: its ids, the activity that shows it, its start parameters and texts; its
 * package info and config; the container activities and pages it has open, and the state of its
 * pages (loaded, ready). Page and container events go to its script runtime.
 */
package com.zenlanex.smart.gzlminiapp.core.app;

import android.app.Activity;
import android.os.Bundle;

import com.zenlanex.smart.gzlminiapp.core.api.IWebViewPage;
import com.zenlanex.smart.gzlminiapp.core.bean.FunctionApp;
import com.zenlanex.smart.gzlminiapp.core.bean.MiniAppConfig;
import com.zenlanex.smart.gzlminiapp.core.bean.MiniAppInfo;
import com.zenlanex.smart.gzlminiapp.core.view.render.PageViewProvider;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.JsPipeline;
import unnamed.PagePathParser;
import unnamed.PathUtils;
import unnamed.ScriptRuntime;

public class MiniApp {
    public static class StartParams {
        public final Bundle bundle = new Bundle();
    }

    /** The container activities that currently show this mini-app. */
    public static class ContainerRegistry {
        public final Set<Activity> activities = new LinkedHashSet<>();
    }

    /** The web pages of this mini-app by page id. */
    public static class PageManager {
        private final Map<String, IWebViewPage> pages = new HashMap<>();

        public IWebViewPage getWebViewPage(String pageId) {
            return pages.get(pageId);
        }

        public void putWebViewPage(String pageId, IWebViewPage page) {
            pages.put(pageId, page);
        }

        public void removePage(String pageId) {
            pages.remove(pageId);
        }
    }

    /** Told when a page of this mini-app starts loading or fails to load. */
    public interface PageLoadCallback {
        void onPageLoadStart();

        void onPageLoadFailed(String pagePath);
    }

    public final String miniAppId;
    public final String extraId;
    public final StartParams startParams = new StartParams();
    public Map<String, String> langData;
    private WeakReference<Activity> activity;

    public MiniAppInfo miniAppInfo;
    public MiniAppConfig appConfig = new MiniAppConfig();
    /** Function apps by key. */
    public final Map<String, FunctionApp> functionApps = new HashMap<>();
    /** Normalized paths of the pages that the package renders natively instead of in a web view. */
    public final Set<String> selfRenderPages = new HashSet<>();
    /** Page to open when the container activity is created; the activity clears it. */
    public Bundle pendingPageBundle;
    public final ContainerRegistry containerRegistry = new ContainerRegistry();
    public final PageManager pageManager = new PageManager();
    public final PageViewProvider pageViewProvider = new PageViewProvider(this);
    public PageLoadCallback pageLoadCallback;
    public boolean finishOnScreenChange;
    public boolean isPageShown;
    public boolean useNewContainer;
    /** 0 shows the capsule buttons; any other style shows the long-click area instead. */
    public int capsuleStyle;
    /** "light" or "dark". */
    public String appTheme;
    /** Host objects of the script runtime and package download: set by the runtime when present. */
    public JsPipeline jsPipeline;
    public Object frameworkInfo;
    public Object downloadHost;
    /** The script runtime that the page and container events go to. */
    public final ScriptRuntime scriptRuntime = new ScriptRuntime();

    public final Map<String, Boolean> loadedPages = new HashMap<>();
    public final Map<String, Boolean> readyPages = new HashMap<>();
    public final List<Object> renderHandles = new ArrayList<>();
    private int pageSeq;

    public MiniApp(String miniAppId, String extraId) {
        this.miniAppId = miniAppId;
        this.extraId = extraId;
    }

    public void bindActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public Activity getActivity() {
        return activity == null ? null : activity.get();
    }

    /** The package info under the name that the web fragment reads. */
    public MiniAppInfo getAppInfo() {
        return miniAppInfo;
    }

    public MiniAppConfig getAppConfig() {
        return appConfig;
    }

    public MiniAppConfig getMiniAppConfig() {
        return appConfig;
    }

    public MiniAppConfig getConfig() {
        return appConfig;
    }

    /** The function app under this key, or the one that a function-app page path names. */
    public FunctionApp getFunctionApp(String keyOrPath) {
        if (keyOrPath == null) return null;
        FunctionApp app = functionApps.get(keyOrPath);
        if (app != null) return app;
        PagePathParser.Result parsed = PagePathParser.parse(keyOrPath);
        return parsed == null || parsed.getFunctionAppId() == null ? null : functionApps.get(parsed.getFunctionAppId());
    }

    public boolean isSelfRenderPage(String pagePath) {
        return pagePath != null && selfRenderPages.contains(PathUtils.normalizePath(pagePath));
    }

    public String getEntryPagePath() {
        return appConfig == null ? null : appConfig.getEntryPagePath();
    }

    /** The path the mini-app was started with, else its entry page. */
    public String getLaunchPagePath() {
        String path = startParams.bundle.getString("pagePath");
        return path != null ? path : getEntryPagePath();
    }

    /** The first tab's page, else the entry page. */
    public String getHomePagePath() {
        MiniAppConfig.TabBar tabBar = appConfig == null ? null : appConfig.getTabBar();
        if (tabBar != null && tabBar.getList() != null && !tabBar.getList().isEmpty()) {
            return tabBar.getList().get(0).getPagePath();
        }
        return getEntryPagePath();
    }

    /** A new page id, unique within this mini-app. */
    public String productPageId(String prefix) {
        return prefix + "_" + (++pageSeq);
    }

    /** The query part of a page path, "" when it has none. */
    public String getPageQuery(String pagePath) {
        if (pagePath == null) return "";
        int q = pagePath.indexOf('?');
        return q < 0 ? "" : pagePath.substring(q + 1);
    }

    /** Nothing here keeps which pages are active. */
    public void setPageActive(String pagePath, boolean active) {
    }

    public void setPageLoaded(String pagePath, boolean loaded) {
        loadedPages.put(pagePath, loaded);
    }

    public void notifyPageReady(String pagePath, boolean ready) {
        readyPages.put(pagePath, ready);
    }

    public void addRenderHandle(Object handle) {
        renderHandles.add(handle);
    }

    public void removeRenderHandle(Object handle) {
        renderHandles.remove(handle);
    }

    /** Nothing here adds service-loaded listeners, so there is none to remove. */
    public void removeServiceLoadedListener(Object listener) {
    }

    public void onPageShow(String page) {
        scriptRuntime.dispatch("onPageShow", page);
    }

    public void onPagesPopped(int count) {
        scriptRuntime.dispatch("onPagesPopped", count);
    }

    public void onPageRelaunched(String pageId, String pagePath, String query) {
        scriptRuntime.dispatch("onPageRelaunched", pageId, pagePath, query);
    }

    public void setupTabPage(String tabPath, String modulePath, boolean ignore) {
        scriptRuntime.dispatch("setupTabPage", tabPath, modulePath, ignore);
    }

    public void processPendingRoute() {
        scriptRuntime.dispatch("processPendingRoute");
    }

    public void onLoadDurationReported() {
        scriptRuntime.dispatch("onLoadDurationReported");
    }

    public void onContainerDestroyed() {
        isPageShown = false;
        scriptRuntime.dispatch("onContainerDestroyed");
    }
}
