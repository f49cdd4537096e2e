/*
 * Holds three style configs. Each is built by a block passed to SharedHelpers3.lazyUnsafe that
 * fills a fresh PaddingStyleBuilder with one configurer and wraps the resulting rules in
 * SimpleFlowAdapter.
 */
package unnamed

object LazyConfigs {

    val firstConfig = SharedHelpers3.lazyUnsafe {
        val builder = SimpleFlowAdapter.PaddingStyleBuilder(BuilderStorage(0))
        BuildRulesBlock.invoke(builder)
        SimpleFlowAdapter(StyleRules.Companion.fromBuilder(builder))
    }

    val secondConfig = SharedHelpers3.lazyUnsafe {
        val builder = SimpleFlowAdapter.PaddingStyleBuilder(BuilderStorage(0))
        ConfigBuilderLambda.invoke(builder)
        SimpleFlowAdapter(StyleRules.Companion.fromBuilder(builder))
    }

    /**
     * Built when the object initializes, with all four arguments null.
     */
    val emptyConfig = MutableSignedTime(null, null, null, null)

    val thirdConfig = SharedHelpers3.lazyUnsafe {
        val builder = SimpleFlowAdapter.PaddingStyleBuilder(BuilderStorage(0))
        BuilderConfigurer.invoke(builder)
        SimpleFlowAdapter(StyleRules.Companion.fromBuilder(builder))
    }
}
