/*
 * Forwards each InputConnection call to a replaceable inner connection. Once that connection is
 * cleared, every call does nothing and returns a neutral default: false, 0, null, an empty
 * ExtractedText or an empty string. Closing releases the inner connection and then reports the
 * wrapper itself to onClosed. Clearing releases it without that report. All overrides are final,
 * so subclasses cannot change how calls are forwarded.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.inputmethod.CompletionInfo
import android.view.inputmethod.CorrectionInfo
import android.view.inputmethod.ExtractedText
import android.view.inputmethod.ExtractedTextRequest
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputContentInfo

/**
 * connection is public and mutable, so it may be swapped out. Calls reach it only while it is
 * non-null.
 */
open class InputConnectionWrapper2(
  var connection: InputConnection?,
  val onClosed: (InputConnectionWrapper2) -> Unit,
) : DisposableInputConnection {
  /**
   * Inside apply, closeConnection resolves to the inner connection. Nulling the field afterward
   * makes later calls fall through to defaults. A second call finds null and does nothing.
   */
  final override fun clearConnection() {
    connection?.apply {
      closeConnection()
      connection = null
    }
  }

  final override fun beginBatchEdit(): Boolean {
    return connection?.beginBatchEdit() ?: false
  }

  final override fun clearMetaKeyStates(states: Int): Boolean {
    return connection?.clearMetaKeyStates(states) ?: false
  }

  /**
   * clearConnection runs before onClosed. The let guard means onClosed fires once per non-null
   * connection and never if the connection was already cleared.
   */
  final override fun closeConnection() {
    connection?.let {
      clearConnection()
      onClosed(this)
    }
  }

  final override fun commitCompletion(text: CompletionInfo?): Boolean {
    return connection?.commitCompletion(text) ?: false
  }

  final override fun commitContent(
    inputContentInfo: InputContentInfo?,
    flags: Int,
    opts: Bundle?
  ): Boolean {
    return connection?.commitContent(inputContentInfo, flags, opts) ?: false
  }

  final override fun commitCorrection(correctionInfo: CorrectionInfo?): Boolean {
    return connection?.commitCorrection(correctionInfo) ?: false
  }

  final override fun commitText(text: CharSequence?, newCursorPosition: Int): Boolean {
    return connection?.commitText(text, newCursorPosition) ?: false
  }

  final override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
    return connection?.deleteSurroundingText(beforeLength, afterLength) ?: false
  }

  final override fun deleteSurroundingTextInCodePoints(beforeLength: Int, afterLength: Int): Boolean {
    return connection?.deleteSurroundingTextInCodePoints(beforeLength, afterLength) ?: false
  }

  final override fun endBatchEdit(): Boolean {
    return connection?.endBatchEdit() ?: false
  }

  final override fun finishComposingText(): Boolean {
    return connection?.finishComposingText() ?: false
  }

  /**
   * Reports no caps modes when the connection is gone.
   */
  final override fun getCursorCapsMode(reqModes: Int): Int {
    return connection?.getCursorCapsMode(reqModes) ?: 0
  }

  /**
   * A cleared connection, or a null from the inner one, yields a fresh empty ExtractedText rather
   * than null.
   */
  final override fun getExtractedText(request: ExtractedTextRequest?, flags: Int): ExtractedText {
    return connection?.getExtractedText(request, flags) ?: ExtractedText()
  }

  final override fun getHandler(): Handler? {
    return connection?.handler
  }

  /**
   * Both a cleared connection and a null from the inner one give an empty string, so this never
   * returns null.
   */
  final override fun getSelectedText(flags: Int): CharSequence? {
    return connection?.getSelectedText(flags) ?: ""
  }

  /**
   * Unlike getSelectedText, this returns null when cleared, with no empty-string fallback.
   */
  final override fun getTextAfterCursor(length: Int, flags: Int): CharSequence? {
    return connection?.getTextAfterCursor(length, flags)
  }

  final override fun getTextBeforeCursor(length: Int, flags: Int): CharSequence? {
    return connection?.getTextBeforeCursor(length, flags)
  }

  final override fun performContextMenuAction(id: Int): Boolean {
    return connection?.performContextMenuAction(id) ?: false
  }

  final override fun performEditorAction(editorAction: Int): Boolean {
    return connection?.performEditorAction(editorAction) ?: false
  }

  final override fun performPrivateCommand(action: String?, data: Bundle?): Boolean {
    return connection?.performPrivateCommand(action, data) ?: false
  }

  final override fun reportFullscreenMode(enabled: Boolean): Boolean {
    return connection?.reportFullscreenMode(enabled) ?: false
  }

  final override fun requestCursorUpdates(cursorUpdateMode: Int): Boolean {
    return connection?.requestCursorUpdates(cursorUpdateMode) ?: false
  }

  final override fun sendKeyEvent(event: KeyEvent?): Boolean {
    return connection?.sendKeyEvent(event) ?: false
  }

  final override fun setComposingRegion(start: Int, end: Int): Boolean {
    return connection?.setComposingRegion(start, end) ?: false
  }

  final override fun setComposingText(text: CharSequence?, newCursorPosition: Int): Boolean {
    return connection?.setComposingText(text, newCursorPosition) ?: false
  }

  final override fun setSelection(start: Int, end: Int): Boolean {
    return connection?.setSelection(start, end) ?: false
  }
}
