/*
 * Builds the ApiEntry lists for four groups of signals (primary, secondary, tertiary and
 * auxiliary) for a given LazyState.Version. Each builder rejects versions from V_5 upward and
 * builds all of its arrays of key and provider pairs. It then picks one array by version and
 * passes each pair, with the version and a kind, to SignalFactory.createSignalIfSupported. Only
 * the non-null results are kept, in candidate order. The builders share no state, and each call
 * creates fresh provider objects bound to the given AppComponents.
 */
package unnamed

/**
 * For V_1 the nine leading and thirteen trailing pairs are joined in that order, giving twenty-two
 * entries keyed StringValue2, DevelopmentSettingsSignal and the third through twenty-second
 * primary signals. Every other accepted version uses the twenty-two defaultEntries, which drop the
 * ninth, sixteenth and seventeenth signals and add the twenty-third through twenty-fifth.
 */
internal fun buildPrimaryItems(
    components: AppComponents,
    version: LazyState.Version,
    kind: ItemKind
): ArrayList<ApiEntry> {
    // Any version not below V_5 fails here with IllegalArgumentException before any provider
    // object is constructed.
    require(version < LazyState.Version.V_5)

    // V_1 always asks the factory for UNIQUE items, whatever kind the caller passed; every other
    // version passes kind through unchanged.
    val effectiveKind: ItemKind = if (version == LazyState.Version.V_1) {
        ItemKind.UNIQUE
    } else {
        kind
    }

    // All three arrays are built on every call, so each provider object is constructed even when
    // its array is not the one selected.
    val v1Leading: Array<Pair2<*, *>> = arrayOf(
        Pair2(StringValue2.KEY, StringValue2ProviderV1(components)),
        Pair2(DevelopmentSettingsSignal.KEY, DevelopmentSettingsSignalProviderV1(components)),
        Pair2(PrimaryThirdSignal.KEY, ComposeStateGetter(components)),
        Pair2(PrimaryFourthSignal.KEY, ViewModelLambda(components)),
        Pair2(PrimaryFifthSignal.KEY, StateStoreDataProvider(components)),
        Pair2(PrimarySixthSignal.KEY, PrimarySixthSignalProviderV1(components)),
        Pair2(PrimarySeventhSignal.KEY, PrimarySeventhSignalProviderV1(components)),
        Pair2(PrimaryEighthSignal.KEY, PrimaryEighthSignalProviderV1(components)),
        Pair2(PrimaryNinthSignal.KEY, StateValueGetter(components))
    )

    var v1Trailing: Array<Pair2<*, *>> = arrayOf(
        Pair2(PrimaryTenthSignal.KEY, ThemeStateProvider(components)),
        Pair2(PrimaryEleventhSignal.KEY, ViewModelStateLambda2(components)),
        Pair2(PrimaryTwelfthSignal.KEY, PrimaryTwelfthSignalProviderV1(components)),
        Pair2(PrimaryThirteenthSignal.KEY, PrimaryThirteenthSignalProviderV1(components)),
        Pair2(PrimaryFourteenthSignal.KEY, PrimaryFourteenthSignalProviderV1(components)),
        Pair2(PrimaryFifteenthSignal.KEY, StateValueProvider2(components)),
        Pair2(PrimarySixteenthSignal.KEY, PrimarySixteenthSignalProviderV1(components)),
        Pair2(PrimarySeventeenthSignal.KEY, PrimarySeventeenthSignalProviderV1(components)),
        Pair2(PrimaryEighteenthSignal.KEY, PrimaryEighteenthSignalProviderV1(components)),
        Pair2(PrimaryNineteenthSignal.KEY, ViewModelStateProvider(components)),
        Pair2(PrimaryTwentiethSignal.KEY, PrimaryTwentiethSignalProviderV1(components)),
        Pair2(PrimaryTwentyFirstSignal.KEY, PrimaryTwentyFirstSignalProviderV1(components)),
        Pair2(PrimaryTwentySecondSignal.KEY, ScreenStateGetter(components))
    )

    // Shares the StringValue2 and DevelopmentSettingsSignal keys with the V_1 arrays but pairs
    // them with different provider classes.
    val defaultEntries: Array<Pair2<*, *>> = arrayOf(
        Pair2(StringValue2.KEY, LazyHolderGetter(components)),
        Pair2(DevelopmentSettingsSignal.KEY, DevelopmentSettingsSignalProvider(components)),
        Pair2(PrimaryThirdSignal.KEY, PrimaryThirdSignalProvider(components)),
        Pair2(PrimaryFourthSignal.KEY, PrimaryFourthSignalProvider(components)),
        Pair2(PrimaryFifthSignal.KEY, PrimaryFifthSignalProvider(components)),
        Pair2(PrimarySixthSignal.KEY, PrimarySixthSignalProvider(components)),
        Pair2(PrimarySeventhSignal.KEY, PrimarySeventhSignalProvider(components)),
        Pair2(PrimaryEighthSignal.KEY, PrimaryEighthSignalProvider(components)),
        Pair2(PrimaryTenthSignal.KEY, PrimaryTenthSignalProvider(components)),
        Pair2(PrimaryEleventhSignal.KEY, PrimaryEleventhSignalProvider(components)),
        Pair2(PrimaryTwelfthSignal.KEY, PrimaryTwelfthSignalProvider(components)),
        Pair2(PrimaryThirteenthSignal.KEY, PrimaryThirteenthSignalProvider(components)),
        Pair2(PrimaryFourteenthSignal.KEY, PrimaryFourteenthSignalProvider(components)),
        Pair2(PrimaryFifteenthSignal.KEY, PrimaryFifteenthSignalProvider(components)),
        Pair2(PrimaryEighteenthSignal.KEY, PrimaryEighteenthSignalProvider(components)),
        Pair2(PrimaryNineteenthSignal.KEY, PrimaryNineteenthSignalProvider(components)),
        Pair2(PrimaryTwentiethSignal.KEY, PrimaryTwentiethSignalProvider(components)),
        Pair2(PrimaryTwentyFirstSignal.KEY, PrimaryTwentyFirstSignalProvider(components)),
        Pair2(PrimaryTwentySecondSignal.KEY, PrimaryTwentySecondSignalProvider(components)),
        Pair2(PrimaryTwentyThirdSignal.KEY, PrimaryTwentyThirdSignalProvider(components)),
        Pair2(PrimaryTwentyFourthSignal.KEY, PrimaryTwentyFourthSignalProvider(components)),
        Pair2(PrimaryTwentyFifthSignal.KEY, PrimaryTwentyFifthSignalProvider(components))
    )

    // For example, V_1 yields a twenty-two pair array of v1Leading followed by v1Trailing, while
    // any other version below V_5 yields defaultEntries.
    val candidates: Array<Pair2<*, *>> = when (version) {
        LazyState.Version.V_1 -> v1Leading + v1Trailing
        else -> defaultEntries
    }

    // Destructures each Pair2 into a key and a provider. The casts throw ClassCastException if a
    // key is not an ApiEntry.Key or a provider is not a no-argument function. Pairs for which the
    // factory returns null are left out, and the rest keep their array order.
    return ListUtils.listOf(*candidates).mapNotNullTo(ArrayList()) { (code, factory) ->
        @Suppress("UNCHECKED_CAST")
        SignalFactory.createSignalIfSupported(version, effectiveKind, code as ApiEntry.Key<*>, factory as () -> Any?)
    }
}

/**
 * Secondary signals use three tiers and never override kind. V_1 gets the first through seventh
 * signals, and V_2 through V_3 get thirteen entries including StringValueConfig. Every other
 * accepted version gets the fifteen fullEntries, which also add the fourteenth signal and
 * IndexedItemsValue.
 */
internal fun buildSecondaryItems(
    components: AppComponents,
    version: LazyState.Version,
    kind: ItemKind
): ArrayList<ApiEntry> {
    require(version < LazyState.Version.V_5)

    val v1Entries: Array<Pair2<*, *>> = arrayOf(
        Pair2(SecondaryFirstSignal.KEY, SecondaryFirstSignalProviderV1(components)),
        Pair2(SecondarySecondSignal.KEY, SecondarySecondSignalProviderV1(components)),
        Pair2(SecondaryThirdSignal.KEY, SecondaryThirdSignalProviderV1(components)),
        Pair2(SecondaryFourthSignal.KEY, SecondaryFourthSignalProviderV1(components)),
        Pair2(SecondaryFifthSignal.KEY, SecondaryFifthSignalProviderV1(components)),
        Pair2(SecondarySixthSignal.KEY, SecondarySixthSignalProviderV1(components)),
        Pair2(SecondarySeventhSignal.KEY, SecondarySeventhSignalProviderV1(components))
    )

    // StringValueConfig is served here by LazyStringValueConfigHolder, which reads
    // AppComponents.lazyStringValueConfig, whereas fullEntries uses StringValueConfigProvider for
    // the same key.
    val v2ToV3Entries: Array<Pair2<*, *>> = arrayOf(
        Pair2(SecondaryFirstSignal.KEY, SecondaryFirstSignalProviderV2V3(components)),
        Pair2(SecondarySecondSignal.KEY, SecondarySecondSignalProviderV2V3(components)),
        Pair2(SecondaryThirdSignal.KEY, SecondaryThirdSignalProviderV2V3(components)),
        Pair2(SecondaryFourthSignal.KEY, SecondaryFourthSignalProviderV2V3(components)),
        Pair2(SecondaryFifthSignal.KEY, SecondaryFifthSignalProviderV2V3(components)),
        Pair2(SecondarySixthSignal.KEY, SecondarySixthSignalProviderV2V3(components)),
        Pair2(SecondarySeventhSignal.KEY, SecondarySeventhSignalProviderV2V3(components)),
        Pair2(SecondaryEighthSignal.KEY, SecondaryEighthSignalProviderV2V3(components)),
        Pair2(SecondaryNinthSignal.KEY, SecondaryNinthSignalProviderV2V3(components)),
        Pair2(StringValueConfig.KEY, LazyStringValueConfigHolder(components)),
        Pair2(SecondaryEleventhSignal.KEY, SecondaryEleventhSignalProviderV2V3(components)),
        Pair2(SecondaryTwelfthSignal.KEY, SecondaryTwelfthSignalProviderV2V3(components)),
        Pair2(SecondaryThirteenthSignal.KEY, SecondaryThirteenthSignalProviderV2V3(components))
    )


    // The order differs from the other tiers: the fourteenth signal sits after the fifth, and the
    // ninth comes before the eighth. That order carries into the result list.
    val fullEntries: Array<Pair2<*, *>> = arrayOf(
        Pair2(SecondaryFirstSignal.KEY, SecondaryFirstSignalProvider(components)),
        Pair2(SecondarySecondSignal.KEY, SecondarySecondSignalProvider(components)),
        Pair2(SecondaryThirdSignal.KEY, SecondaryThirdSignalProvider(components)),
        Pair2(SecondaryFourthSignal.KEY, SecondaryFourthSignalProvider(components)),
        Pair2(SecondaryFifthSignal.KEY, SecondaryFifthSignalProvider(components)),
        Pair2(SecondaryFourteenthSignal.KEY, SecondaryFourteenthSignalProvider(components)),
        Pair2(SecondarySixthSignal.KEY, SecondarySixthSignalProvider(components)),
        Pair2(SecondarySeventhSignal.KEY, SecondarySeventhSignalProvider(components)),
        Pair2(IndexedItemsValue.KEY, IndexedItemsValueProvider(components)),
        Pair2(SecondaryNinthSignal.KEY, SecondaryNinthSignalProvider(components)),
        Pair2(SecondaryEighthSignal.KEY, SecondaryEighthSignalProvider(components)),
        Pair2(SecondaryThirteenthSignal.KEY, SecondaryThirteenthSignalProvider(components)),
        Pair2(StringValueConfig.KEY, StringValueConfigProvider(components)),
        Pair2(SecondaryEleventhSignal.KEY, SecondaryEleventhSignalProvider(components)),
        Pair2(SecondaryTwelfthSignal.KEY, SecondaryTwelfthSignalProvider(components))
    )

    val candidates: Array<Pair2<*, *>> = when (version) {
        LazyState.Version.V_1 -> v1Entries
        else -> {
            // This check runs only after V_1 is excluded. Both bounds are inclusive, so V_2 and
            // V_3 take this branch, and any remaining version below V_5 falls through to
            // fullEntries.
            if (version >= LazyState.Version.V_2 &&
                version <= LazyState.Version.V_3
            ) {
                // V_2..V_3 专属
                v2ToV3Entries
            } else {
                // 其余版本使用全量列表
                fullEntries
            }
        }
    }

    return ListUtils.listOf(*candidates).mapNotNullTo(ArrayList()) { (code, factory) ->
        @Suppress("UNCHECKED_CAST")
        SignalFactory.createSignalIfSupported(version, kind, code as ApiEntry.Key<*>, factory as () -> Any?)
    }
}

/**
 * For tertiary signals, V_1 gets only the first signal and every other accepted version gets the
 * second through seventh, so no version produces both the first and a later tertiary signal; kind
 * is passed through unchanged.
 */
internal fun buildTertiaryItems(
    components: AppComponents,
    version: LazyState.Version,
    kind: ItemKind
): ArrayList<ApiEntry> {
    require(version < LazyState.Version.V_5)
    val v1Entries: Array<Pair2<*, *>> = arrayOf(
        Pair2(TertiaryFirstSignal.KEY, TertiaryFirstSignalProviderV1(components))
    )

    val defaultEntries: Array<Pair2<*, *>> = arrayOf(
        Pair2(TertiarySecondSignal.KEY, TertiarySecondSignalProvider(components)),
        Pair2(TertiaryThirdSignal.KEY, TertiaryThirdSignalProvider(components)),
        Pair2(TertiaryFourthSignal.KEY, TertiaryFourthSignalProvider(components)),
        Pair2(TertiaryFifthSignal.KEY, TertiaryFifthSignalProvider(components)),
        Pair2(TertiarySixthSignal.KEY, TertiarySixthSignalProvider(components)),
        Pair2(TertiarySeventhSignal.KEY, TertiarySeventhSignalProvider(components))
    )

    val candidates: Array<Pair2<*, *>> = when (version) {
        LazyState.Version.V_1 -> v1Entries
        else -> defaultEntries
    }

    return ListUtils.listOf(*candidates).mapNotNullTo(ArrayList()) { (code, factory) ->
        @Suppress("UNCHECKED_CAST")
        SignalFactory.createSignalIfSupported(version, kind, code as ApiEntry.Key<*>, factory as () -> Any?)
    }
}

/**
 * Like the primary builder, this forces UNIQUE for V_1, where only the first auxiliary signal is
 * offered. Other accepted versions offer the first and second signals, using provider classes
 * different from V_1's.
 */
internal fun buildAuxiliaryItems(
    components: AppComponents,
    version: LazyState.Version,
    kind: ItemKind
): ArrayList<ApiEntry> {
    require(version < LazyState.Version.V_5)

    val effectiveKind: ItemKind = if (version == LazyState.Version.V_1) {
        ItemKind.UNIQUE
    } else {
        kind
    }

    val v1Entries: Array<Pair2<*, *>> = arrayOf(
        Pair2(AuxiliaryFirstSignal.KEY, AuxiliaryFirstSignalProviderV1(components))
    )

    val defaultEntries: Array<Pair2<*, *>> = arrayOf(
        Pair2(AuxiliaryFirstSignal.KEY, AuxiliaryFirstSignalProvider(components)),
        Pair2(AuxiliarySecondSignal.KEY, AuxiliarySecondSignalProvider(components))
    )

    val candidates: Array<Pair2<*, *>> = when (version) {
        LazyState.Version.V_1 -> v1Entries
        else -> defaultEntries
    }

    // Uses named arguments, but the call has the same shape as the positional calls in the other
    // builders.
    return ListUtils.listOf(*candidates).mapNotNullTo(ArrayList()) { (code, factory) ->
        @Suppress("UNCHECKED_CAST")
        SignalFactory.createSignalIfSupported(
            version = version,
            signalKind = effectiveKind,
            code = code as ApiEntry.Key<*>,
            factory = factory as () -> Any?
        )
    }
}
