/*
 * A photo state is either a Photo with a url or NoImage, which compares equal to any NoImage and
 * prints "None".
 */
package unnamed

sealed interface PhotoState{
    data class Photo(val url: String):PhotoState
    object NoImage:PhotoState {
        override fun equals(other: Any?): Boolean = this === other || other is NoImage

        override fun hashCode(): Int = -78222998

        override fun toString(): String = "None"
    }
}
