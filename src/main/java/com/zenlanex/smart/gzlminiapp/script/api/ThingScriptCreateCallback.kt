/*
 * Reports whether a script interface was created; neither outcome carries any data.
 */
package com.zenlanex.smart.gzlminiapp.script.api

interface ThingScriptCreateCallback {
    fun onSuccess()
    fun onFail()
}
