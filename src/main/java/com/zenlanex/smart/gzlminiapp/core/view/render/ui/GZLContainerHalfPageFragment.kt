/* A web page shown as a half page ("pageType" half) over the page below it. */
package com.zenlanex.smart.gzlminiapp.core.view.render.ui

class GZLContainerHalfPageFragment : GZLContainerWebFragment()
