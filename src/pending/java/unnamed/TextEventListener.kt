/*
 * Receives text paired with either a rich-text event or an action handler.
 */
package unnamed

interface TextEventListener {
    fun onTextEvent(text: String, event: RichTextEvent)

    fun onTextAction(text: String, handler: ActionHandler7)
}
