package unnamed

import kotlin.jvm.internal.Lambda

object DateTimeFormatFactory : Lambda<Resolver2<SerializableLocalDate>>(0), Function0<Resolver2<SerializableLocalDate>> {
    // Applies the separator block to a fresh builder and wraps the built structure
    override operator fun invoke(): Resolver2<SerializableLocalDate> {
        // Each call builds a new formatter; the lazy in DateTimeBuilders keeps the first one.
        val builder = LocalDateFormatter.Builder(FormatStructure(0))
        DashedSeparatorBuilder.INSTANCE.invoke(builder)
        return LocalDateFormatter(FormatBuilders.Defaults.build(builder))
    }
}
