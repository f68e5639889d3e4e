/* A message to the IDE debugger: its method, data and description, and the session token. */
package com.zenlanex.smart.gzlminiapp.core.api.ide

import com.alibaba.fastjson.JSONObject

class SocketRequest(val method: String, val data: JSONObject?, val desc: String?) {
    var token: String? = null
}
