/* A mini-app page fragment that a host screen embeds. */
package com.zenlanex.smart.gzlminiapp.core.view

import androidx.fragment.app.Fragment

open class GZLExternalFragment : Fragment()
