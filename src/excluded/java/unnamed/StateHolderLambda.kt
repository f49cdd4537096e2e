package unnamed

// Reads the lazily created value from the components
fun uniqueStringValueProvider(ui: AppComponents): () -> UniqueStringValue = {
    ui.lazyUniqueStringValue.value
}
