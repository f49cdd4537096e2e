/*
 * Defines the rating screen's actions as one sealed hierarchy, so a when over RatingAction can
 * cover every case. All twelve cases share the parent's interfaces, and the seven that carry a
 * rateContext also implement ActionMarker3. SaveFeedbackComment and SaveCustomAmount are tagged
 * Marker2, and SaveFeedbackComment is also a ColorSpaceItem. ExceededAmountLimit is a StateGuard
 * that yields a ScreenEffect when asked for its transition, while the two share-key cases
 * implement nothing beyond the parent.
 */
package unnamed

/**
 * Every case returns a null context, and those carrying rateContext take the route explicitly as a
 * constructor field. They are SiteAction2s too: OrderHistoryReducer hands them (as HasDetails) to the rating modal
 * over the History modal's ride details.
 */
public sealed class RatingAction : HasDetails, ActiveScreenAction, Action2, SiteAction2 {
    /**
     * rating is a plain Int; this type enforces no range on it.
     */
    public data class ChangeRating(
        val rateContext: NavigationRoute,
        val rating: Int,
    ) : RatingAction(), ActionMarker3 {
        override val context: ActionContext? get() = null
    }

    public data class ReasonSelected(
        val rateContext: NavigationRoute,
        val reason: RatingReason,
    ) : RatingAction(), ActionMarker3 {
        override val context: ActionContext? get() = null
    }

    /**
     * Same fields as ReasonSelected, so the two differ only by class.
     */
    public data class ReasonUnselected(
        val rateContext: NavigationRoute,
        val reason: RatingReason,
    ) : RatingAction(), ActionMarker3 {
        override val context: ActionContext? get() = null
    }

    /**
     * A data object: one shared instance with structural equals and a toString of its name,
     * carrying no payload.
     */
    public data object SaveFeedbackComment : RatingAction(), ColorSpaceItem, Marker2 {
        override val context: ActionContext? get() = null
    }

    /**
     * Holds both the question and the chosen option; nothing here checks that the option belongs
     * to that question.
     */
    public data class AnswerQuestion(
        val rateContext: NavigationRoute,
        val question: RateJourneyQuestion,
        val answer: RateJourneyQuestion.Option,
    ) : RatingAction(), ActionMarker3 {
        override val context: ActionContext? get() = null
    }

    public data class ChangeSelectedTip(
        val rateContext: NavigationRoute,
        val selectedItem: ValueSource4,
    ) : RatingAction(), ActionMarker3 {
        override val context: ActionContext? get() = null
    }

    /**
     * Only the raw Long amount is carried, with no route; this type defines no unit or bounds.
     */
    public data class SaveCustomAmount(
        val amount: Long,
    ) : RatingAction(), Marker2 {
        override val context: ActionContext? get() = null
    }

    /**
     * Carries no value, unlike ChangeShareKey, which carries the target Boolean.
     */
    public data object ToggleShareKey : RatingAction() {
        override val context: ActionContext? get() = null
    }

    public data class ChangeShareKey(
        public val shouldShareKey: Boolean,
    ) : RatingAction() {
        override val context: ActionContext? get() = null
    }

    public data class ChangeTipMenuVisibility(
        val rateContext: NavigationRoute,
        val isVisible: Boolean,
    ) : RatingAction(), ActionMarker3 {
        override val context: ActionContext? get() = null
    }

    public data class CancelRating(
        val rateContext: NavigationRoute,
    ) : RatingAction(), ActionMarker3 {
        override val context: ActionContext? get() = null
    }

    public data class ExceededAmountLimit(
        val message: Message3
    ) : RatingAction(), StateGuard {
        override val context: ActionContext? get() = null

        /**
         * Each call builds a fresh ShowMessage around the stored message.
         */
        override fun createTransition() = ScreenEffect.ShowMessage(
            message,
        )
    }
}
