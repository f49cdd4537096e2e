// The rest of StateViewHolder (src/main/java/unnamed/StateViewHolder.kt): its override of ImageFullViewHolder's
// bindItem, which no file declares or calls (the close button of ChatImageFullView sends the same EmptyContextHolder
// as goBackAction).
package unnamed

internal fun StateViewHolder.pendingBindItem() {
        // This passes EmptyContextHolder itself, not the contextHolder given to the constructor.
        StoreDefaults.dispatchToStore(this, EmptyContextHolder)
}
