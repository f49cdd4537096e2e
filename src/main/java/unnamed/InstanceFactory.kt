package unnamed

/** A definition's provider for a value that already exists: every lookup gets that value. */
class InstanceFactory(private val kind: Int, private val instance: Any?) : (List<Any?>) -> Any? {
    override fun invoke(dependencies: List<Any?>): Any? = instance
}
