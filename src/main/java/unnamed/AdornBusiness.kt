/*
 * The server calls of the desktop adorn.
 */
package unnamed

import com.calverex.smart.android.network.Business

class AdornBusiness : Business()
