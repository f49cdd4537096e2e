/*
 * Support phones load result: either an error or the loaded list.
 */
package unnamed

sealed class PhonesState : StateMarker, SupportPhonesAction {
    data object Error : PhonesState()
    data class Loaded(val phones: List<SupportPhone>) : PhonesState()
}
