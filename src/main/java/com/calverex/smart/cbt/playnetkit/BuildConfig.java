package com.calverex.smart.cbt.playnetkit;

public final class BuildConfig {
    @Deprecated
    public static final String APPLICATION_ID = "com.calverex.smart.cbt.playnetkit";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final String LIBRARY_PACKAGE_NAME = "com.calverex.smart.cbt.playnetkit";
    public static final String aarVersion = "7.12.9";
    public static final String npmName = "PlayNetKit";
    public static final String pbtGroupName = "TUNIPlayNetKit";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
