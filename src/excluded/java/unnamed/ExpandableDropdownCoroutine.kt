/*
 * For each gesture, waits on the Initial pointer pass and calls onClick only when awaitFirstMatch
 * returns a non-null result.
 */
package unnamed

suspend fun ViewConfigurationProvider.expandableDropdownCoroutine(onClick: () -> Unit) {
    awaitEachGesture {
        val pointerScope = this
        val pass = PointerPass.Initial
        pointerScope.awaitItemsOrDefault(pass = pass)
        if (pointerScope.awaitFirstMatch(pass) != null) {
            onClick()
        }
    }
}
