package unnamed

// Reads the lazily created value from the components
fun dataSnapshotProvider(ui: AppComponents): () -> DataSnapshot = {
    ui.lazyDataSnapshot.value
}
