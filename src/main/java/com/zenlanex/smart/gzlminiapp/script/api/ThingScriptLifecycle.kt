/* Type that AbsThingScriptService names; no member of it is called in this code. */
package com.zenlanex.smart.gzlminiapp.script.api

interface ThingScriptLifecycle
