package unnamed

/** Build block that delegates to [BuilderConfigs.applyBlocks]. */
val AuxiliaryChannels: BuilderConfig.ListViewContract.() -> Unit = {
    BuilderConfigs.applyBlocks(
        this,
        arrayOf(AlternativeParsingInitializer.INSTANCE),
        AlternativeParsingConfigurator.INSTANCE,
    )
}
