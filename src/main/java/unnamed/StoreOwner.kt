package unnamed

// StoreOwner is StoreProvider under the name SingleScreenActivity and RideScreen2 give it (what
// holds a store and gives it by store()). StoreOwners is written from its caller
// (OnboardingViewFactory): no file of the first commit holds it.

/** What holds a store and gives it by store(). */
typealias StoreOwner = StoreProvider<*, *>

object StoreOwners {
    /** The store owner holds. */
    @JvmStatic
    fun storeOf(owner: StoreOwner): ReduxStore<*, *> = owner.store()
}
