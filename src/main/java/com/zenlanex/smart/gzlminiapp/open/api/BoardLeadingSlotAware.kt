/*
 * Exposes an optional LeadingSlot, so implementations may return null.
 */
package com.zenlanex.smart.gzlminiapp.open.api

import unnamed.LeadingSlot

interface BoardLeadingSlotAware {
    fun getLeadingSlot(): LeadingSlot?
}
