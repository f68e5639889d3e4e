/*
 * Adds restoring repository state from a possibly null Bundle.
 */
package com.calverex.smart.device.list.api.data.minor

import android.os.Bundle

interface IMinorDataRepositoryEx : IMinorDataRepository {
    fun restoreState(bundle: Bundle?)
}
