// The rest of GratuityBottomSheet (in src/main/java): its resume hook. Why it waits: ViewHelpers.installTextWatcher is in
// no file (the build's sheet binds the field with ReduxStoreHolder's bindEditText instead).
package unnamed

class GratuityBottomSheet {
    override fun onResume2() {
        super.onResume2()
        val editText = amountField.editText
        // Runs on every resume; the text watcher is installed once the field has drawn.
        DrawOnceListener.install(editText) { ViewHelpers.installTextWatcher(editText) }
    }
}
