package com.calverex.smart.a2ui;

public final class BuildConfig {
    public static final String A2UI_CONTAINER_VERSION = "1";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.calverex.smart.a2ui";
}
