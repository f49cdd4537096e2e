package unnamed

class SizeAnimationCoroutine(
    val target: SizeAnimationModifierNode.cON,
    val startValue: Long,
    val owner: SizeAnimationModifierNode
) {
    suspend fun run() {
        // The listener is only told about animations that ran to the end.
        gd.Z(
            target.C,
            AZ0(startValue),
            owner.j,
            null
        )
            .takeIf { it.Code == le.Finished }
            ?.let {
                // owner.l is optional, and when it is null a finished animation reports nothing.
                // It receives target.Code wrapped in AZ0.
                owner.l
                    ?.invoke(
                        AZ0(target.Code),
                        it.C.Z.value
                    )
            }
    }
}
