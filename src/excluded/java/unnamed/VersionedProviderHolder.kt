/*
 * Resolves a version text from three sources, each fetched once on first use by a blocking call
 * with a timeout (1s, 1s, 3s). A failed call yields empty text. For V_1 through V_2 only the
 * primary is tried; otherwise the primary, then the tertiary. A non-empty result wins, else the
 * secondary is returned.
 */
package unnamed

class VersionedProviderHolder(
  val remoteSource: RemoteSource,
  val fallbackSource: FillValue,
  val owner: StabilityMarker,
) {
  val primaryVersion: Lazy<PrimaryValue> =
    lazy {
      PrimaryValue(
        BlockingCalls.runWithTimeout(ResolverStep(1, remoteSource), 1000L).getOrDefault("") ?: "",
      )
    }

  val secondaryVersion: Lazy<SecondaryValue> =
    lazy {
      SecondaryValue(BlockingCalls.runWithTimeout(FillValueSource(fallbackSource), 1000L).getOrDefault(""))
    }

  val tertiaryVersion: Lazy<TertiaryValue> =
    lazy {
      TertiaryValue(BlockingCalls.runWithTimeout(ResolverStep3(owner), 3000L).getOrNull() ?: "")
    }

  fun resolveVersion(version: LazyState): TaggedDecoder? {
    val shouldFallbackToSecondary = version <= LazyState.V_2 && version >= LazyState.V_1
    return when {
        shouldFallbackToSecondary -> primaryVersion.value.takeIf { it.text.isNotEmpty() }
        else -> primaryVersion.value.takeIf { it.text.isNotEmpty() } ?: tertiaryVersion.value
            .takeIf { it.text.isNotEmpty() }
      } ?:
      secondaryVersion.value
  }
}
