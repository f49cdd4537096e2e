package unnamed

import kotlinx.coroutines.flow.StateFlow

/**
 * A value kept in a state flow. Written from its callers (ServiceModuleFunction case 0 reads its state's value):
 * no file of the first commit holds it.
 */
class DataState<T>(@JvmField val state: StateFlow<T>)
