/*
 * Content wraps each keyed block in ReusableContent and remembers a RegistryEntry for the key. The
 * entry's ValueRegistry starts from the values saved for that key and is handed to the content
 * through a composition local. A disposable effect is built from the entry, the holder and the
 * key. unregister marks an existing entry inactive, or drops the stored values when no entry
 * exists.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReusableContent
import androidx.compose.runtime.remember

/**
 * Tracks the content registered per key and holds the values saved for each key.
 */
class SaveableHolder(
    val savedValues: MutableMap<Any, Map<String, List<Any?>>>
) : SaveableContentHolder {

    companion object {
        /**
         * Saver for the holder's saved values.
         */
        @JvmField
        val SAVER = StateSaver(
            RegistryMapSaver, RegistryMapRestorer
        )
    }

    /**
     * When null, neither the key check nor ValueCanBeSavedPredicate rejects anything.
     */
    var valueProvider: SaveableParent? = null

    val registry = mutableMapOf<Any, RegistryEntry>()

    constructor() : this(mutableMapOf())

    @Composable
    override fun Content(instance: Any, content: ComposableBlock) {
        ReusableContent(instance) {
            val metadata = remember {
                valueProvider?.let {
                    // Runs once per remembered entry: a key the provider cannot save throws
                    // IllegalArgumentException.
                    require(it.canBeSaved(instance)) {
                        "Type of the key $instance is not supported. On Android you can only use types " +
                                "which can be stored inside the Bundle."
                    }
                }
                RegistryEntry(instance)
            }
            LocalValuesProvider.provide(SaveableLocals.registryLocal.provides(metadata.values), content)
            val effect = remember(this, instance, metadata) {
                EntryEffect(metadata, this, instance)
            }
            Effects.disposable(Unit, effect)
        }
    }

    override fun unregister(key: Any) {
        registry[key]?.let { metadata ->
            metadata.active = false
        } ?: run {
            savedValues.remove(key)
        }
    }

    inner class RegistryEntry(val key: Any) {
        var active = true
        val values = ValueRegistry(savedValues[key], ValueCanBeSavedPredicate(this@SaveableHolder))
    }
}
