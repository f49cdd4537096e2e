/*
 * Factory invoked lazily to build a LocalDateFormatter: it applies TypographyConfigAction to a
 * fresh builder, then builds the structure.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object DateTimeParserFactory : Lambda<Any?>(0), Function0<Any?> {
    override operator fun invoke(): Any? {
        val builder = LocalDateFormatter.Builder(FormatStructure(0))
        TypographyConfigAction.INSTANCE.invoke(builder)
        return LocalDateFormatter(FormatBuilders.Defaults.build(builder))
    }
}
