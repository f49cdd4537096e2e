/*
 * Builds a list-view initializer that shows a fixed message.
 */
package unnamed

internal val AlternativeParsingInitializer : (ViewContract.ListViewContract) -> Unit =
    { it.showMessage("z") }
