/* How a container page is shown: "full" or "half", and a half page's top offset in px and as a share of the height. */
package unnamed

class PageMode(val type: String, val topMargin: Int, val topMarginPercent: Double)
