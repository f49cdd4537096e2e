/*
 * Text span that runs the supplied no-argument callback on click, ignoring which view was clicked.
 */
package unnamed

import android.text.style.ClickableSpan
import android.view.View

/**
 * 通过ClickableSpan 实现部分文本的点击事件
 */
internal class ClickableCallbackSpan
    /**
     * @param callback 点击事件回调
     */
    (private val callback: () -> Unit) : ClickableSpan() {

    override fun onClick(widget: View) {
        callback()
    }
}
