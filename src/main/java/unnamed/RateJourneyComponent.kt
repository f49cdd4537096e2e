package unnamed

// The rate sheet's custom tip: its tips menu sends ChangeSelectedTip; a CustomAmountItem opens the gratuity sheet.
// Names joined to the build: action.tip -> selectedItem; openCatalog(RateState.CustomAmount(..)) -> dispatch of
// UiAction.ShowGratuity (the same four fields; ActionReducer7 turns it into Action4.Gratuity). App attaches it (its
// wiring is lost). The rest of the class (its constructor's interactors, the delayed send, the other branches) waits in
// src/pending/java/unnamed/RateJourneyComponent.2.kt.
internal class RateJourneyComponent : ReduxComponent<Action2, AppState>() {

  /**
   * Returns true only for a custom tip, after opening the catalog; every other action acts as a
   * side effect and returns false.
   */
  override fun isRelevant(action: Action2, state: AppState): Boolean {
    when (action) {
      is RatingAction.ChangeSelectedTip -> {
        val tip = action.selectedItem
        if (tip is CustomAmountItem) {
          val amount = tip.amount
          val rateContext = action.rateContext
          val currency = tip.currency
          dispatch(UiAction.ShowGratuity(rateContext, amount, currency, tip.amountLimit))
          return true
        }
      }
    }
    return false
  }
}
