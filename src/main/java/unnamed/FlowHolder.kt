/*
 * Holds the current value of a repository part as a flow.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

class FlowHolder(val flow: MutableStateFlow<Any?> = MutableStateFlow(null))
