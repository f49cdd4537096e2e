/*
 * Provides a lazily built default ConfigSnapshot and a placeholder ConfigKey(0).
 */
package unnamed

import kotlin.jvm.internal.Lambda

object ConfigDefaults {

    @JvmField
    val defaultConfig: LazyValue2<ConfigSnapshot> = SharedHelpers3.createLazy(ConfigDefaultsFactory)

    @JvmField
    val placeholder = ConfigKey(0)

    object ConfigDefaultsFactory : Lambda<ConfigSnapshot>(0), Function0<ConfigSnapshot> {
        // Runs DefaultConfigBlock on a fresh builder before building, so its settings are in the
        // snapshot.
        override fun invoke(): ConfigSnapshot {
            val block = DefaultConfigBlock.INSTANCE
            val snapshot = ConfigSnapshot.Builder(SettingsSource(0))
            block.invoke(snapshot)
            return ConfigSnapshot(SnapshotBuilders.Factory.build(snapshot))
        }
    }
}
