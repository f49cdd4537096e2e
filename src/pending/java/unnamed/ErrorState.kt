/*
 * A sealed error state whose only case, Loaded, returns its LocalizedTextLayout as a TextLayout.
 */
package unnamed

sealed class ErrorState {
    class Loaded(val state: LocalizedTextLayout) : ErrorState() {

        fun layout(): TextLayout = state
    }
}
