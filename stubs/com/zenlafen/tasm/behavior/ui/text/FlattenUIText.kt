/* Stand-in for the Lynx renderer's flattened (view-less) text node (the Lynx runtime is not here). */
package com.zenlafen.tasm.behavior.ui.text

import com.zenlafen.tasm.behavior.ui.LynxBaseUI

class FlattenUIText : LynxBaseUI() {
    var originText: CharSequence? = null
    var text: CharSequence? = null
}
