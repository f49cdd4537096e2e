package unnamed

// Suspending body that runs the items of [fontAdapter].
class FontResolveCoroutine(@JvmField val fontAdapter: ItemChainRunner) : suspend (LaunchScope) -> Unit {
    /**
     * The scope argument is ignored; only fontAdapter's items are run.
     */
    override suspend fun invoke(scope: LaunchScope) {
        fontAdapter.runItems()
    }
}
