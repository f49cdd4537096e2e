/*
 * Chooses the active host config from configs added or removed per source, matched against
 * country, ride count, membership, authorization and user id. Each setter ignores an unchanged
 * value, saves a new one to shared preferences (except the selection index) and reruns
 * updateCurrentConfig. That method filters, ranks and picks one config, then saves it.
 * Construction restores the saved values and the last config, so state can answer before any
 * source reports.
 */
package unnamed

import android.content.Context

internal class HostConfigStore(
  private val context: Context
) : HostConfigProvider {
  private val preferences = context.getSharedPreferences("host_config", Context.MODE_PRIVATE)
  private var configs: List<HostConfig> = emptyList()

  private var rideCount = preferences.getInt("last_ride_count", 0)
  private var membership: HostConfig.Condition.MembershipType? =
    preferences.getString("last_membership", null)?.let { HostConfig.Condition.MembershipType.valueOf(it) }
  private var userId = preferences.getString("last_user_id", null)
  private var authorized = preferences.getBoolean("last_authorization", false)
  private var currentConfigIndex = 0
  private var selectionIndex = 0

  @Volatile
  private var currentConfig: HostConfig? = null

  /**
   * Restores only the last picked config, which stays in configs until enable or disable is called
   * for its source.
   */
  init {
    val configString = preferences.getString("last_config", null)
    if (configString != null) {
      HostConfig.parseSingle(configString)?.let { config ->
        configs = listOf(config)
        updateCurrentConfig()
      }
    }
  }

  /**
   * The value is stored as the ride count that CriteriaMatcher checks.
   */
  fun setCodeLength(codeLength: Int) {
    if (rideCount == codeLength) return
    rideCount = codeLength

    preferences.edit()
      .putInt("last_ride_count", codeLength)
      .apply()

    updateCurrentConfig()
  }

  fun setMembership(membership: HostConfig.Condition.MembershipType?) {
    if (this.membership == membership) return
    this.membership = membership

    preferences.edit()
      .putString("last_membership", membership?.name)
      .apply()

    updateCurrentConfig()
  }

  override fun disable(source: HostConfig.Source) {
    Logger.log("disabled from source $source")
    configs = configs.filterNot { it.source == source }
    updateCurrentConfig()
  }

  fun setAuthorization(authorized: Boolean) {
    if (this.authorized == authorized) return
    this.authorized = authorized

    preferences.edit()
      .putBoolean("last_authorization", authorized)
      .apply()

    updateCurrentConfig()
  }

  fun setUserId(userId: String?) {
    if (this.userId == userId) return
    this.userId = userId

    preferences.edit()
      .putString("last_user_id", userId)
      .apply()

    updateCurrentConfig()
  }

  /**
   * Kept only in memory; it picks among equally ranked configs.
   */
  fun setSelectionIndex(index: Int) {
    if (selectionIndex == index) return
    selectionIndex = index

    updateCurrentConfig()
  }

  /**
   * Configs from this source replace its earlier ones, and configs from other sources stay.
   */
  override fun enable(configs: List<HostConfig>, source: HostConfig.Source) {
    Logger.log("enabled from source $source")
    this.configs = this.configs.filterNot { it.source == source } + configs
    updateCurrentConfig()
  }

  private fun updateCurrentConfig() {
    val country = context.telephonyManager.networkCountryIso ?: ""

    val config = configs
      .filter { config -> (config.priority ?: 0) <= currentConfigIndex }
      .sortedWith(OrderComparator(1))
      // filter by "all values must match"
      .filter { config ->
        if (config.conditions.isEmpty()) return@filter true

        // A fresh matcher is built for each config from the values current at this call.
        val matcher = CriteriaMatcher(country, rideCount, membership, authorized, userId)

        config.conditions.all { matcher.invoke(it) as Boolean }
      }
      // find match for highest priority
      .run {
        if (isEmpty()) return@run null

        // After sorting, the first config sets the rank; group takes precedence over priority, and
        // when both are null the rank is 0.
        val highestPriority = first().let { it.group ?: it.priority ?: 0 }

        // Only configs with that rank remain; with three of them and selectionIndex 4, the pick is
        // the one at index 1.
        filter { (it.group ?: it.priority ?: 0) == highestPriority }
          .sortedWith(HostConfigComparator())
          .let { it[selectionIndex % it.size] }
      }

    currentConfig = config
    // Saving the pick, or removing it when none matched, lets the next construction start from it.
    val editor = preferences.edit()
    if (config != null) {
      editor.putString("last_config", with(HostConfig) { config.serialize() })
    } else {
      editor.remove("last_config")
    }
    editor.apply()

    Logger.log("current state: host=${currentConfig?.occurrencesHosts?.web} rideCount=$rideCount configs.size=${configs.size}")
  }

  override val state: HostConfig?
    get() = currentConfig
}
