package unnamed

/** The kinds of definition AppModule names: made on every lookup (FactoryKind), made once (SingleKind), or a ready value (InstanceKind). */
object FactoryKind

object SingleKind

enum class InstanceKind {
    ID,
}
