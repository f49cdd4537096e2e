/*
 * Declares sealed zone-selector history actions, with a nested sealed Marker subtype.
 */
package unnamed

sealed interface ZoneSelectorAction : HistoryAction {
  sealed interface Marker : ZoneSelectorAction
}
