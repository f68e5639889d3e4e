/* A protocol-2 message to the IDE debugger: its data is passed on as text. */
package com.zenlanex.smart.gzlminiapp.ide.bean

class GZLIDE2SocketRequest(val method: String, val data: String, val desc: String) {
    var token: String? = null
}
