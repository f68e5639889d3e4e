/*
 * Contract for a speech-recognition manager. Listeners of type TUNIASRManager.Listener are added
 * and removed, start takes string options and reports whether recognition began, and stop halts
 * it. isActive reports whether it is running, and dispose releases the manager.
 */
package com.calverex.smart.ws.channel.api

import com.calverex.smart.plugin.tuniasrmanager.TUNIASRManager

interface IThingASRManager {

    /**
     * called when add a asr callback
     * @param listener asr listener
     * */
    fun addListener(listener: TUNIASRManager.Listener)

    /**
     * called when remove a asr callback
     * @param listener asr listener
     * */
    fun removeListener(listener: TUNIASRManager.Listener)

    /**
     * called when release a asr manager
     * */
    fun dispose()

    /**
     * called when need to check the asr manager is start
     * */
    fun isActive(): Boolean

    /**
     * called when need to start asr
     * @param [options] asr options
     * @return true if asr start
     * @return false if asr not start
     * */
    fun start(options: Map<String, String>): Boolean

    /**
     * called when need to stop asr
     * */
    fun stop()

}
