package unnamed

// Joined: State is AddressResult.ChauffeurForADay, the chauffeur-for-a-day options open over a booking (OrderReducer
// hands it the SelectActions while they are open; the first commit's OrderReducer names it ChauffeurForADayReducer).

object SelectReducer : ActionReducer<SelectAction, AddressResult.ChauffeurForADay> {
    override fun reduce(
        action: SelectAction,
        state: AddressResult.ChauffeurForADay
    ) = when (action) {
        is SelectAction.SelectOption -> {
            // A new State is built, so every other field takes its default.
            AddressResult.ChauffeurForADay(
                selectedOption = action.option
            )
        }
    }
}
