/*
 * A function object that, when invoked, adds the first lazy config's value to the builder it
 * receives.
 */
package unnamed

object AlternativeParsingBlock2 : (ViewContract.FullViewContract) -> Unit {

    override fun invoke(builder: ViewContract.FullViewContract) {
        builder.add(LazyConfigs.firstConfig.value)
    }
}
