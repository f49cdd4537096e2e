/*
 * Holds one LoadState per LoadType, each starting at NotLoading.Initial. getState and setState
 * dispatch on the type, and snapshot copies all three into a LoadStatesSnapshot that restore later
 * writes back field by field.
 */
package unnamed

internal class LoadStates {
    var refresh: LoadState = LoadState.NotLoading.Initial
    var prepend: LoadState = LoadState.NotLoading.Initial
    var append: LoadState = LoadState.NotLoading.Initial

    fun getState(loadType: LoadType): LoadState =
        when (loadType) {
            LoadType.REFRESH -> refresh
            LoadType.PREPEND -> prepend
            LoadType.APPEND -> append
        }

    fun setState(
        type: LoadType,
        state: LoadState,
    ) = when (type) {
        LoadType.REFRESH -> refresh = state
        LoadType.PREPEND -> prepend = state
        LoadType.APPEND -> append = state
    }

    fun snapshot(): LoadStatesSnapshot = LoadStatesSnapshot(refresh, prepend, append)

    fun restore(states: LoadStatesSnapshot) {
        refresh = states.refresh
        append = states.append
        prepend = states.prepend
    }
}
