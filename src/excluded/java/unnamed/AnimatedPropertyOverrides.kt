/*
 * Stores optional animated overrides for drawing properties and answers typed-key lookups with
 * resolve. Every field starts null, and resolve maps each key to its own field, returning that
 * field's current value, or the caller's default when the field is unset. Color overrides are not
 * returned as stored: the color's inner value is wrapped in a SolidColor first.
 */
package unnamed

/**
 * A set of animated property overrides.
 */
internal class AnimatedPropertyOverrides : PropertyOverrides
{
    // Leaving a field null means resolve falls back to the default passed for that key.
    var opacity: AnimatedValue<Float>? = null
    var rotation: AnimatedValue<Float>? = null
    var translationY: AnimatedValue<Float>? = null
    var translationX: AnimatedValue<Float>? = null
    var scale: AnimatedValue<Float>? = null
    var strokeWidth: AnimatedValue<Float>? = null
    var trimStart: AnimatedValue<Float>? = null
    // An override that is set but whose current value is a null list still yields the default, the
    // same as having no override.
    var dashes: AnimatedValue<List<ListItem>?>? = null
    // Resolve returns a SolidColor built from the inner value, not the ColorValue itself.
    var fillColor: AnimatedValue<ColorValue>? = null
    var strokeColor: AnimatedValue<ColorValue>? = null
    var blur: AnimatedValue<Float>? = null
    var skew: AnimatedValue<Float>? = null
    var trimEnd: AnimatedValue<Float>? = null
    var dashOffset: AnimatedValue<Float>? = null
    var progress: AnimatedValue<Float>? = null
    var alpha: AnimatedValue<Float>? = null

    /**
     * Resolves a value [T] with the provided [TypeKey], falling back to [defaultValue] when no override is set.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> resolve(key: TypeKey<T>, defaultValue: T): T = when (key) {
        is TypeKey.Opacity -> opacity?.value as? T ?: defaultValue
        is TypeKey.Rotation -> rotation?.value as? T ?: defaultValue
        is TypeKey.TranslationY -> translationY?.value as? T ?: defaultValue
        is TypeKey.TranslationX -> translationX?.value as? T ?: defaultValue
        is TypeKey.Scale -> scale?.value as? T ?: defaultValue
        is TypeKey.StrokeWidth -> strokeWidth?.value as? T ?: defaultValue
        is TypeKey.TrimStart -> trimStart?.value as? T ?: defaultValue
        is TypeKey.Dashes -> dashes?.value as? T ?: defaultValue
        is TypeKey.FillColor -> fillColor?.value?.value?.let { SolidColor(it) } as? T ?: defaultValue
        is TypeKey.TrimEnd -> trimEnd?.value as? T ?: defaultValue
        is TypeKey.StrokeColor -> strokeColor?.value?.value?.let { SolidColor(it) } as? T ?: defaultValue
        is TypeKey.Blur -> blur?.value as? T ?: defaultValue
        is TypeKey.Skew -> skew?.value as? T ?: defaultValue
        is TypeKey.DashOffset -> dashOffset?.value as? T ?: defaultValue
        is TypeKey.Progress -> progress?.value as? T ?: defaultValue
        is TypeKey.Alpha -> alpha?.value as? T ?: defaultValue
    }
}
