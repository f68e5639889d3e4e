/*
 * Stand-in for the speech-recognition host plugin: only the listener type that IThingASRManager
 * takes.
 */
package com.calverex.smart.plugin.tuniasrmanager;

public class TUNIASRManager {
    public interface Listener {
    }
}
