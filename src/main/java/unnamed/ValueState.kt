/*
 * Either no value, or an integer with an optional comment and an editable flag.
 */
package unnamed

sealed interface ValueState {

    data object NotSet : ValueState

    data class Set(val value: Int, val comment: String?, val isEditable: Boolean) : ValueState
}
