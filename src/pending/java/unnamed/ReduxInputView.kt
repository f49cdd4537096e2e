/*
 * View contract exposing a ReduxEditText input besides BaseView's members.
 */
package unnamed

import com.ixratia.coreandroid.ui.ReduxEditText

interface ReduxInputView : BaseView {
    val input: ReduxEditText
}
