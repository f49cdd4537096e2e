// Written from its reader, OrderReducer (the first commit's see-all branch): the see-all sheet over the booking of
// [context] dismissed, which closes it as a back press does; ActionReducer3 hands it to the booking's flows.
// Nothing in the build sends it.
package unnamed

data class DismissSeeAll(override val context: RideContext) : Action2, ActionComponent
