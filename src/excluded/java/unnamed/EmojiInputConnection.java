/*
 * Wraps an EditText's InputConnection so that deleting text around the cursor removes whole Uj0
 * spans instead of parts of them. Both delete methods first try DeleteHelper.deleteSurrounding on
 * the EditText's current editable text, and pass the request to the wrapped connection only when
 * the helper deleted nothing. The helper turns a collapsed cursor and the requested lengths into a
 * range, counted in chars or in code points, widens it over every Uj0 span it overlaps and deletes
 * inside a batch edit on this connection.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

public final class EmojiInputConnection extends InputConnectionWrapper {

   public final DeleteHelper deleteHelper;
   public final EditText editText;

   public EmojiInputConnection(EditText editText, InputConnection connection, EditorInfo editorInfo) {
      // Passing false makes the wrapper immutable, so its target connection cannot be swapped
      // later with setTarget.
      super(connection, false);
      this.editText = editText;
      this.deleteHelper = new DeleteHelper();
      if (androidx.emoji2.text.lPt7.Z()) {
         androidx.emoji2.text.lPt7.C().b(editorInfo);
      }

   }

   @Override
   public boolean deleteSurroundingText(int beforeLength, int afterLength) {
      Editable editable = this.editText.getEditableText();
      boolean handled;
      if (DeleteHelper.deleteSurrounding(this, editable, beforeLength, afterLength, false)) {
         handled = true;
      } else {
         handled = super.deleteSurroundingText(beforeLength, afterLength);
      }

      return handled;
   }

   @Override
   public boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
      Editable editable = this.editText.getEditableText();
      boolean handled;
      // Passing true makes the lengths count code points, so each surrogate pair counts as one.
      if (DeleteHelper.deleteSurrounding(this, editable, beforeLength, afterLength, true)) {
         handled = true;
      } else {
         handled = super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
      }

      return handled;
   }

   public static final class DeleteHelper {
      // Deletes around a collapsed selection, widened to cover every emoji span the range touches.
      public static boolean deleteSurrounding(EmojiInputConnection connection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
         boolean deleted = false;
         // A null editable or a negative length leaves the text alone and returns false, so the
         // wrapped connection handles the request.
         if (editable != null && beforeLength >= 0 && afterLength >= 0) {
            int start = Selection.getSelectionStart(editable);
            int end = Selection.getSelectionEnd(editable);
            // Only a collapsed cursor is handled; a selected range or a missing selection (-1)
            // falls through with false.
            if (start != -1 && end != -1 && start == end) {
               int rangeEnd;
               if (inCodePoints) {
                  // Walk back over beforeLength code points; -1 marks a broken surrogate pair.
                  int remainingBefore = Math.max(beforeLength, 0);
                  int textLength = editable.length();
                  if (start >= 0 && textLength >= start && remainingBefore >= 0) {
                     // Walking back, a low surrogate sets waitingForHighSurrogate and the pair
                     // counts once its high half is found; e.g. with the cursor at 3 after "a" and
                     // one pair, and beforeLength 1, start steps to 2 and then 1 and stops at 1.
                     boolean waitingForHighSurrogate = false;
                     while (remainingBefore != 0) {
                        start--;
                        if (start < 0) {
                           start = waitingForHighSurrogate ? -1 : 0;
                           break;
                        }

                        char current = editable.charAt(start);
                        if (waitingForHighSurrogate) {
                           if (!Character.isHighSurrogate(current)) {
                              start = -1;
                              break;
                           }

                           remainingBefore--;
                           waitingForHighSurrogate = false;
                        } else if (!Character.isSurrogate(current)) {
                           remainingBefore--;
                        } else if (Character.isHighSurrogate(current)) {
                           // A high surrogate met while no low half is pending is unpaired, so the
                           // whole request is rejected.
                           start = -1;
                           break;
                        } else {
                           waitingForHighSurrogate = true;
                        }
                     }
                  } else {
                     start = -1;
                  }

                  // Walk forward over afterLength code points; -1 marks a broken surrogate pair.
                  int remainingAfter = Math.max(afterLength, 0);
                  textLength = editable.length();
                  // rangeEnd stays -1 unless the forward walk ends cleanly, either with the count
                  // used up or at the text end with no pair half open.
                  rangeEnd = -1;
                  if (end >= 0 && textLength >= end && remainingAfter >= 0) {
                     boolean waitingForLowSurrogate = false;
                     while (true) {
                        if (remainingAfter == 0) {
                           rangeEnd = end;
                           break;
                        }

                        if (end >= textLength) {
                           if (!waitingForLowSurrogate) {
                              rangeEnd = textLength;
                           }
                           break;
                        }

                        char current = editable.charAt(end);
                        if (waitingForLowSurrogate) {
                           if (!Character.isLowSurrogate(current)) {
                              break;
                           }

                           remainingAfter--;
                           end++;
                           waitingForLowSurrogate = false;
                        } else if (!Character.isSurrogate(current)) {
                           remainingAfter--;
                           end++;
                        } else if (Character.isLowSurrogate(current)) {
                           break;
                        } else {
                           end++;
                           waitingForLowSurrogate = true;
                        }
                     }
                  }

                  // A failed walk on either side returns false and deletes nothing, so the wrapped
                  // connection gets the request.
                  if (start == -1 || rangeEnd == -1) {
                     return deleted;
                  }
               } else {
                  // Char mode only clamps to the text; cursor 5, beforeLength 10, afterLength 2
                  // and length 6 give start 0 and rangeEnd 6.
                  start = Math.max(start - beforeLength, 0);
                  rangeEnd = Math.min(end + afterLength, editable.length());
               }

               // With no Uj0 span in the range the helper returns false, and the plain deletion is
               // left to the wrapped connection.
               Uj0[] spans = editable.getSpans(start, rangeEnd, Uj0.class);
               if (spans != null && spans.length > 0) {
                  for (Uj0 span : spans) {
                     int spanStart = editable.getSpanStart(span);
                     int spanEnd = editable.getSpanEnd(span);
                     // The range becomes the union with each overlapping span, so a span reaching
                     // outside it is still deleted whole.
                     start = Math.min(spanStart, start);
                     rangeEnd = Math.max(spanEnd, rangeEnd);
                  }

                  int deleteStart = Math.max(start, 0);
                  int deleteEnd = Math.min(rangeEnd, editable.length());
                  connection.beginBatchEdit();
                  editable.delete(deleteStart, deleteEnd);
                  connection.endBatchEdit();
                  deleted = true;
               }
            }
         }

         return deleted;
      }
   }
}
