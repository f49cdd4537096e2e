/*
 * Offers one hint to both the prepend and append holders, storing it as latest and setting its
 * flow only where shouldUpdateVersion accepts it.
 */
package unnamed

class HintMerger(val hint: Hint) : Function2<HintFlowHolder, HintFlowHolder, Unit> {
    override operator fun invoke(
        prependHint: HintFlowHolder,
        appendHint: HintFlowHolder
    ) {
        // Each direction is checked on its own, so a hint can reach one holder and not the other.
        if (shouldUpdateVersion(hint, prependHint.latest, LoadDirection.PREPEND)) {
            prependHint.latest = hint
            prependHint.flow.set(hint)
        }

        if (shouldUpdateVersion(hint, appendHint.latest, LoadDirection.APPEND)) {
            appendHint.latest = hint
            appendHint.flow.set(hint)
        }
    }
}
