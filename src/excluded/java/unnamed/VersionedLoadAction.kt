package unnamed

/**
 * A versioned load action that collects data items based on the API version and hands the result to the callbacks.
 *
 * @property registry Holds the initialization result of the application's components.
 * @property onSuccess The callback invoked upon successful data loading with the loaded data.
 * @property onFailure The callback invoked in case of a failure during data loading, receiving an empty string message.
 * @property version The API version to determine the data fetching mechanism.
 * @property config The stability level passed on to the item factories.
 * @property executor Resolves the collected items and hashes the joined result for versions below 5.
 *
 * Below API version 5, the primary, tertiary, secondary and auxiliary items are resolved, joined and hashed.
 * From API version 5 on, the full list of versioned entries is used. A failure of the registry or of the
 * loading calls [onFailure] and is reported to [ErrorReporter].
 */
internal class VersionedLoadAction(
    private val registry: LazyState,
    private val onSuccess: (Any?) -> Unit,
    private val onFailure: (Any?) -> Unit,
    private val version: LazyState.Version,
    private val config: Stability,
    private val executor: ExtensionUtils
) : () -> Unit {
    override fun invoke() {
        // registry.result.value is a Result. Mapping it gives a nested Result that flatten merges,
        // so a failed registry and a failed load both end up as a single failure.
        val data = registry.result.value
            .map { initializer ->
                val components = initializer.components
                // Versions below V_5 hash the text of the four resolved item groups joined with no
                // separator. The success value is that hash, not the items.
                if (version < LazyState.Version.V_5) {
                    runCatching {
                        executor.cityHash(components.collectItems().joinToString(""))
                    }
                } else {
                    // This list is built outside runCatching, so an exception thrown here leaves
                    // invoke instead of reaching onFailure.
                    val items = components.collectVersionedItemsLegacy()
                    runCatching { AppInitializer.resolve(executor, items) }
                }
            }
            .flatten()
        val error = data.exceptionOrNull()
        if (error == null) {
            onSuccess(data.getOrNull())
        } else {
            // onFailure runs before the report, so the callback has already fired even if
            // reporting throws.
            onFailure("")
            Logger.error(error)
        }
    }

    /**
     * Collects and returns a list of resolved objects from different item factories.
     *
     * The collected items are derived from the following sequence:
     * 1. Primary items.
     * 2. Tertiary items.
     * 3. Secondary items.
     * 4. Auxiliary items.
     *
     * @return A `List<Any?>` containing the resolved items.
     */
    private fun AppComponents.collectItems(): List<Any?> = listOf(
        AppInitializer.resolve(executor, ItemFactory2.buildPrimaryItems(this, version, config)),
        AppInitializer.resolve(executor, ItemFactory2.buildTertiaryItems(this, version, config)),
        AppInitializer.resolve(executor, ItemFactory2.buildSecondaryItems(this, version, config)),
        AppInitializer.resolve(executor, ItemFactory2.buildAuxiliaryItems(this, version, config))
    )

    /**
     * Collects and returns a list of items based on the API version.
     *
     * For API versions 1 through 4 (inclusive), the primary, tertiary, secondary and auxiliary
     * items are flattened and sorted with an [OrderComparator] built from the versioned entries.
     *
     * Otherwise, each versioned entry is passed with its provider to the [SignalFactory],
     * and the entries it supports are kept.
     *
     * @return A `List` of the collected items.
     */
    private fun AppComponents.collectVersionedItemsLegacy(): List<Any?> = listOf<Pair<ApiEntry.Info, () -> Any?>>(
        LazyStateAccessor.info to EmptyLazyProvider(this),
        StringValue2.info to StateLazyLambda(this),
        LongValue3.info to SnackbarDataGetter(this),
        StateValueApi.info to StateValueGetter2(this),
        StateSupplierApi.info to StateSupplier(this),
        ValueApi.info to ValueGetter(this),
        ContentApi.info to ContentGetter(this),
        TextApi.info to TextGetter(this),
        HolderApi.info to LazyHolderGetter(this),
        StringValue6.info to SessionStateGetter(this),
        SessionApi.info to SessionStateProvider(this),
        DataStateApi.info to DataStateProvider(this),
        SettingsApi.info to SettingsStateGetter(this),
        ProfileApi.info to ProfileStateGetter(this),
        PreferencesApi.info to PrefStateGetter(this),
        EntryApi.info to EntryStateGetter(this),
        ClockApi.info to ClockGetter(this),
        GroupApi.info to GroupStateGetter(this),
        UserApi.info to LazyUserProvider(this),
        ServiceApi.info to ServiceLazyGetter(this),
        ModuleApi.info to ModuleProvider(this),
        NavigationApi.info to LazyNavGetter(this),
        AccessorApi.info to LazyAccessorGetter(this),
        DataApi.info to LazyDataGetter(this),
        RoleApi.info to LazyRoleGetter(this),
        ResourceApi.info to LazyResourceGetter(this),
        EventApi.info to LazyEventGetter(this),
        ProviderApi.info to LazyProviderGetter(this),
        TaskApi.info to LazyTaskGetter(this),
        OwnerApi.info to OwnerGetter(this),
        HostApi.info to HostProviderGetter(this),
        ExtraApi.info to ExtraProvider(this),
        ScreenStateApi.info to ViewModelStateGetter3(this),
        TagApi.info to LazyTagGetter(this),
        LabelApi.info to LazyLabelGetter(this),
        LazyValueApi.info to LazyValueGetter(this),
        ModeStateApi.info to ModeStateGetter(this),
        MarkerApi.info to LazyMarkerGetter(this),
        PairApi.info to LazyPairGetter(this),
        FareApi.info to LazyFareGetter(this),
        RouteApi.info to LazyRouteGetter(this),
        PlatformApi.info to PlatformLambda(this),
        SecondaryStateStoreApi.info to SecondaryStateStoreProvider(this),
        CardApi.info to LazyCardGetter(this),
        OrderApi.info to LazyOrderGetter(this),
        ViewModelApi.info to ViewModelStateGetter(this),
        BoardApi.info to LazyBoardGetter(this),
        StringValueOption.info to StateReader(this),
        UserStateApi.info to UserStateGetter(this)
    ).let {
        // Both ends of the range are included. Here the entry pairs only set the sort order; the
        // factory items form the list.
        if (version in LazyState.Version.V_1..LazyState.Version.V_4) {
            listOf(
                ItemFactory2.buildPrimaryItems(this, version, config),
                ItemFactory2.buildTertiaryItems(this, version, config),
                ItemFactory2.buildSecondaryItems(this, version, config),
                ItemFactory2.buildAuxiliaryItems(this, version, config)
            ).flatten().sortedWith(OrderComparator(it))
        } else {
            // Entries for which SignalFactory returns null are dropped. The result keeps entry
            // order and may be shorter than the entry list.
            it.mapNotNull { (info, provider) ->
                SignalFactory.createSignalIfSupported(version, config, info, provider)
            }
        }
    }
}
