/*
 * Holds the current state of a repository part as a flow of its items.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

class StateHolder(val state: MutableStateFlow<List<Any>> = MutableStateFlow(emptyList()))
