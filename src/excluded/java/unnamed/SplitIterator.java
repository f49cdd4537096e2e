/*
 * Lazily splits a character sequence into string pieces at separator matches, computing one piece
 * per hasNext call. The state field drives this: 2 means a piece must be computed, 1 means next
 * holds one, 3 means the input is exhausted, and 4 marks a computation in progress so re-entry
 * throws. An offset of -1 means no input remains.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SplitIterator implements Iterator {
  public String next;
  public int state = 2;
  public int offset = 0;
  /**
   * Counts the pieces left before the rest of the input is taken whole. With limit 2 and input a,
   * separator, b, separator, c, the pieces are a, then b, separator, c.
   */
  public int limit = Integer.MAX_VALUE;
  public final CharSequence input;

  public SplitIterator(ValueCodec codec, CharSequence charSequence) {
    this.input = charSequence;
  }

  @Override
  public final boolean hasNext() {
    int i = this.state;
    if (i == 4) {
      throw new IllegalStateException();
    }
    int i2 = i - 1;
    String substring = null;
    if (i == 0) {
      throw null;
    }
    // State 1 returns true at once and state 3 returns false, with no new search in either case.
    if (i2 != 0) {
      if (i2 != 2) {
        this.state = 4;
        int start = this.offset;
        while (true) {
          int end = this.offset;
          if (end == -1) {
            this.state = 3;
            break;
          }
          CharSequence sequence = this.input;
          int lastStart = sequence.length() - 4;
          // Find the next occurrence of the separator at or after end
          search:
          while (true) {
            // Beyond length - 4 no four-character match fits, so the search reports no match.
            if (end > lastStart) {
              end = -1;
              break;
            }
            for (int i5 = 0; i5 < 4; i5++) {
              if (sequence.charAt(i5 + end) != "".charAt(i5)) {
                end++;
                continue search;
              }
            }
            break;
          }
          int separatorEnd;
          if (end == -1) {
            end = sequence.length();
            this.offset = -1;
            separatorEnd = -1;
          } else {
            separatorEnd = end + 4;
            this.offset = separatorEnd;
          }
          // An empty match at the current start is skipped
          if (separatorEnd == start) {
            separatorEnd++;
            this.offset = separatorEnd;
            if (separatorEnd > sequence.length()) {
              this.offset = -1;
            }
            continue;
          }
          if (start < end) {
            sequence.charAt(start);
          }
          if (start < end) {
            sequence.charAt(end - 1);
          }
          int i7 = this.limit;
          // On the last allowed piece the end moves to the input length and the offset is cleared,
          // so iteration stops after this piece.
          if (i7 == 1) {
            end = sequence.length();
            this.offset = -1;
            if (end > start) {
              sequence.charAt(end - 1);
            }
          } else {
            this.limit = i7 - 1;
          }
          substring = sequence.subSequence(start, end).toString();
          break;
        }
        this.next = substring;
        if (this.state != 3) {
          this.state = 1;
          return true;
        }
        return false;
      }
      return false;
    }
    return true;
  }

  @Override
  public final Object next() {
    if (hasNext()) {
      // Resetting to 2 makes the next hasNext search for a new piece.
      this.state = 2;
      String str = this.next;
      this.next = null;
      return str;
    }
    throw new NoSuchElementException();
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}
