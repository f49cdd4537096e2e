/*
 * Runs one of five computations on invoke(), chosen by descriptor: resolving an anchored-drag
 * target, calling a provider read from a holder, grouping segment entries by key, checking a
 * preferences file extension, or listing device sensors. Each branch casts target to its own type,
 * so a target that does not match its descriptor throws ClassCastException.
 */
package unnamed

import java.io.File
import kotlin.jvm.internal.Lambda

/** Simple lambda with a [descriptor] and a [target]. */
class DispatchingLambda(
    val descriptor: Int,
    val target: Any
): Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (descriptor) {
            0 -> {
                val scope = this.target as AnchoredDragScope
                // a cached value is returned as it is
                var result = scope.cachedValue.value
                if (result == null) {
                    // When the computed position is NaN, the current target state is returned
                    // unchanged.
                    val valueToCompareWith = scope.position.calculation()
                    result = if (valueToCompareWith.isNaN()) {
                        scope.targetState.value
                    } else {
                        val anchor = scope.targetState.value
                        val converter = scope.converter()
                        val currentAnchor = converter.toFraction(anchor)

                        // if anchor has changed let's try to pick a new one
                        if (currentAnchor != valueToCompareWith && !currentAnchor.isNaN()) {
                            // The search direction comes from comparing the two fractions. For
                            // example, anchor 0.2 and position 0.5 calls createValue(true, 0.5),
                            // and a null result keeps the old anchor.
                            if (currentAnchor < valueToCompareWith) {
                                converter.createValue(true, valueToCompareWith) ?: anchor
                            } else {
                                converter.createValue(false, valueToCompareWith) ?: anchor
                            }
                        } else {
                            // if anchor hasn't changed pick the old one
                            anchor
                        }
                    }
                }
                result
            }
            1 -> {
                val holder = this.target as MutableValue<Function0<ItemProvider?>>
                val provider = holder.value
                provider()
            }
            2 -> {
                val target = this.target as SegmentOffsets
                val capacity = target.sizes.size
                val map = StateMap2<Any?, Any>(capacity)
                target.sizes.forEach { entry: GroupEntry ->
                    val objectKey = entry.objectKey
                    // An entry with an objectKey is keyed by its key paired with that objectKey,
                    // so equal keys with different objectKeys form separate groups.
                    val key: Any = if (objectKey != null) SegmentsSequentialWriteStream(entry.key, objectKey) else entry.key
                    val index = map.findIndex(key)
                    // findIndex returns a negative number for a missing key, and its bitwise
                    // inverse is the insertion slot, e.g. -4 gives slot 3.
                    val missing = index < 0
                    val oldValue = if (missing) null else map.values[index]
                    // The first entry for a key is stored as it is. A later entry either pairs
                    // with the old value via ValueLists.of, or is appended to a ListFactory copy
                    // when the old value is a List that is not a CollectionMarker outside
                    // ReadOnlyList.
                    val newValue: Any = if (oldValue == null) {
                        entry
                    } else {
                        if (oldValue is List<*> && (oldValue is CollectionMarker && oldValue !is ReadOnlyList).not()) {
                            @Suppress("UNCHECKED_CAST")
                            ListFactory.createList(
                                oldValue as List<Any?>
                            ).also { it.add(entry) }
                        } else {
                            ValueLists.of(oldValue, entry)
                        }
                    }
                    if (missing) {
                        val slot = index.inv()
                        map.keys[slot] = key
                        map.values[slot] = newValue
                    } else {
                        // replace current value with a new aggregated value
                        map.values[index] = newValue
                    }
                }

                ScatterMultiMapWrapper(map)
            }
            3 -> {
                val file = (target as FileSupplier)()
                // A name without a dot gives an empty extension. For example,
                // "settings.preferences_pb" passes the check, while "settings" fails it with
                // IllegalStateException.
                val fileExtension = file.name.substringAfterLast('.', missingDelimiterValue = "")

                check(fileExtension == "preferences_pb") {
                    "File extension for file: $file does not match required extension for Preferences" +
                        " file: preferences_pb"
                }
                file
            }
            else -> {
                val sensorManager = (target as SensorManagerHolder).target
                // Type -1 is Sensor.TYPE_ALL, so every sensor is listed, each reduced to its name
                // and vendor.
                val all = sensorManager.getSensorList(-1)
                all.map { s ->
                    SensorInfo(
                        name = s.getName(),
                        vendor = s.getVendor()
                    )
                }
            }
        }
    }
}
