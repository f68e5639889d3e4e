/*
 * Stand-in for the native audio/video logger (native code can't be had here): it keeps the
 * settings it is given.
 */
package com.calverex.smart.avlogger;

public class ThingAvLoggerManager {
    private static ThingAvLoggerManager instance;
    public boolean debug;
    public boolean logReport;
    public boolean fileDump;
    public String fileDumpFolder;

    public static void init() {
        instance = new ThingAvLoggerManager();
    }

    public static ThingAvLoggerManager getInstance() {
        return instance;
    }

    public void enableDebug(boolean enable) {
        debug = enable;
    }

    public void enableLogReport(boolean enable) {
        logReport = enable;
    }

    public void setFileDumpFolder(String folder) {
        fileDumpFolder = folder;
    }

    public void enableFileDump(boolean enable) {
        fileDump = enable;
    }
}
