/* Type that IApiChannel names; no member of it is called in this code. */
package com.zenlanex.smart.gzlminiapp.core.callback

interface IApiResultCallback
