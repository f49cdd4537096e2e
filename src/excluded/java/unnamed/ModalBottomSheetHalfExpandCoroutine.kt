/*
 * Suspending action that moves the sheet to HalfExpanded, but only when sheetState reports that
 * state as available.
 */
package unnamed

class ModalBottomSheetHalfExpandCoroutine(
    val sheetState: os1,
) : suspend (uZ) -> Unit {
    override suspend fun invoke(scope: uZ) {
        val hasHalfExpandedState = sheetState.Z.F()
            .F(ps1.HalfExpanded)

        if (hasHalfExpandedState) {
            os1.C(sheetState, ps1.HalfExpanded)
        }
    }
}
