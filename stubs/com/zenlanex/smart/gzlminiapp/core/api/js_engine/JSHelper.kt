/* Stand-in for the mini-app JS engine helper (script engine host); only the type is named here. */
package com.zenlanex.smart.gzlminiapp.core.api.js_engine

interface JSHelper<R, V>
