/* The cached state of one page of a container: its id, arguments, web page and content view. */
package com.zenlanex.smart.gzlminiapp.core.utils

import android.os.Bundle
import android.view.View
import com.zenlanex.smart.gzlminiapp.core.api.IWebViewPage

class PageBean(val pageId: String?, val arguments: Bundle?, val webViewPage: IWebViewPage?, val contentView: View?)
