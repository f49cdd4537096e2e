package unnamed

import java.text.CharacterIterator

/**
 * Iterates text from 0 to endIndex, exclusive. endIndex must not exceed text.length or reads throw
 * IndexOutOfBoundsException.
 */
class CharSequenceIterator(val text: CharSequence, private val endIndex: Int) : CharacterIterator {
    private var index: Int = 0

    override fun getBeginIndex(): Int = 0

    override fun getEndIndex(): Int = endIndex

    override fun getIndex(): Int = index

    override fun clone(): Any {
        return try {
            super.clone()
        } catch (e: CloneNotSupportedException) {
            // CharacterIterator extends Cloneable, so super.clone() is not expected to throw here.
            throw InternalError()
        }
    }

    /**
     * Returns the character at the current index.
     *
     * @return the character at the current index.
     */
    override fun current(): Char {
        // An index equal to endIndex is the past-the-end position, which is reported as DONE.
        return if (index == endIndex) {
            DONE
        } else {
            text[index]
        }
    }

    /**
     * Sets the current index to the first character and returns the first character.
     *
     * @return the first character.
     */
    override fun first(): Char {
        index = beginIndex
        return current()
    }

    /**
     * Sets the current index to the last character and returns the last
     * character.
     *
     * @return the last character.
     */
    override fun last(): Char {
        // For an empty range the index moves to endIndex, so current() also returns DONE.
        if (endIndex == beginIndex) {
            index = endIndex
            return DONE
        } else {
            index = endIndex - 1
            return text[index]
        }
    }

    /**
     * Increments the current index and returns the character at the new index.
     *
     * @return the character at the new index.
     */
    override operator fun next(): Char {
        index++

        return when {
            // Clamps at endIndex, so repeated next() calls keep returning DONE without the index
            // growing.
            index >= endIndex -> {
                index = endIndex
                DONE
            }
            else -> {
                text[index]
            }
        }
    }

    /**
     * Decrements the current index and returns the character at the new index.
     *
     * @return the character at the new index.
     */
    override fun previous(): Char {
        return when {
            // At the start the index stays put.
            index <= beginIndex -> {
                DONE
            }
            else -> {
                index--
                text[index]
            }
        }
    }

    override fun setIndex(location: Int): Char {
        // endIndex itself is accepted; setIndex(endIndex) returns DONE.
        if (location > endIndex || location < beginIndex) {
            throw IllegalArgumentException("invalid position")
        }
        index = location
        return current()
    }
}
