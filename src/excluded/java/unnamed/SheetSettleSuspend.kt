/*
 * Holds an Oq2 sheet state and calls its L member when invoked.
 */
package unnamed

class SheetSettleSuspend(
    private val sheetState: Oq2
) {
    suspend fun invoke() {
        sheetState.L()
    }
}
