package unnamed

/**
 * Makes StringFormatter from the resources; define creates it as StringFormatterFactory(3).
 * Written from its callers (AppModule.define): no file of the first commit holds it.
 */
class StringFormatterFactory(@JvmField val kind: Int) : (ResourceProvider) -> StringFormatter {
    override fun invoke(resourceProvider: ResourceProvider): StringFormatter = StringFormatter(resourceProvider)
}
