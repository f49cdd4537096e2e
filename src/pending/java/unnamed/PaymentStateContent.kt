/*
 * Composable lambda that renders a payment state. It reads the state from paymentLoadingState and
 * runs the matching optional content lambda for three of the state types; otherwise it falls back
 * to imageContentFromState. It follows Compose's changed-bit scheme: the argument's bits are
 * filled in by asking the composer, and the whole body is skipped when nothing changed and the
 * composer allows skipping. Each branch opens and closes its own replaceable group, so the
 * composer's slot groups stay balanced when the state type changes.
 */
package unnamed

import androidx.compose.runtime.Composer

class PaymentStateContent(
    val failureContent: QuadFunction<ContentItem, kk.cON.lPt7, Composer, Int, Unit>?,
    val successContent: QuadFunction<ContentItem, kk.cON.CoM3, Composer, Int, Unit>?,
    val cancelledContent: QuadFunction<ContentItem, kk.cON.com9, Composer, Int, Unit>?,
) : TriFunction<ContentItem, Composer, Int, Unit> {
    override fun invoke(paymentLoadingState: ContentItem, composer: Composer, changed: Int) {
        var dirty = changed
        // Mask 14 holds the argument's change bits; when they are unknown, the composer decides: 4
        // means changed, 2 means unchanged.
        if ((dirty and 14) == 0) {
            dirty = dirty or if (composer.changed(paymentLoadingState)) 4 else 2
        }
        // Worked example: changed = 16 with composer.changed false gives dirty = 18, and 18 and 91
        // equals 18, so the body is skipped if the composer is skipping.
        if ((dirty and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Falls back to the default content when no matching content was supplied
            var useDefaultContent = true
            when (val state = paymentLoadingState.color.settingsAlertIcon.value) {
                is kk.cON.lPt7 -> {
                    composer.startReplaceableGroup(1739512213)
                    if (failureContent != null) {
                        // Passes on only the argument's change bits (dirty and 14) together with a
                        // fixed 64.
                        failureContent.invoke(paymentLoadingState, state, composer, dirty and 14 or 64)
                        useDefaultContent = false
                    }
                    composer.endReplaceableGroup()
                }
                is kk.cON.CoM3 -> {
                    composer.startReplaceableGroup(1739605461)
                    if (successContent != null) {
                        successContent.invoke(paymentLoadingState, state, composer, dirty and 14 or 64)
                        useDefaultContent = false
                    }
                    composer.endReplaceableGroup()
                }
                is kk.cON.com9 -> {
                    composer.startReplaceableGroup(1739696601)
                    if (cancelledContent != null) {
                        cancelledContent.invoke(paymentLoadingState, state, composer, dirty and 14 or 64)
                        useDefaultContent = false
                    }
                    composer.endReplaceableGroup()
                }
                is kk.cON.cON_2 -> {
                    // This state has no content lambda of its own, so the default content below is
                    // drawn.
                    composer.startReplaceableGroup(1739782316)
                    composer.endReplaceableGroup()
                }
                else -> {
                    // The group is closed before throwing, so the open group has a matching end.
                    composer.startReplaceableGroup(-82435959)
                    composer.endReplaceableGroup()
                    throw NoWhenBranchMatchedException()
                }
            }
            // Reached for cON_2 and for any matched state whose content lambda is null.
            if (useDefaultContent) {
                imageContentFromState(
                    paymentLoadingState,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0.0f,
                    null,
                    false,
                    composer,
                    dirty and 14
                )
            }
        }
    }
}
