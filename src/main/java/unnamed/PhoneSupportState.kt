/*
 * Closed set of states: loading, done with support phones, or error.
 */
package unnamed

sealed interface PhoneSupportState {
    data object Loading : PhoneSupportState
    data class Done(val supportPhones: List<SupportPhone>) : PhoneSupportState
    data object Error : PhoneSupportState
}
