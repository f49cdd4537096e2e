/*
 * Closed set of two load outcomes that share an id and an arrival time. Success adds content and a
 * ScreenAction status; Failure adds content, a Singleton status and an optional code. Both
 * toString overrides print only the class name.
 */
package unnamed

sealed interface LoadResult2 {

    val id: Long
    val timeStamp: ArrivalTime

    data class Success(
            override val id: Long,
            val content: ChatMessageContent,
            val status: ScreenAction,
            override val timeStamp: ArrivalTime
    ) : LoadResult2 {
        override fun toString(): String {
            return CommonUtils.getSimpleClassName(Success::class)
        }
    }

    data class Failure(
            override val id: Long,
            val content: ChatMessageContent,
            val status: Singleton,
            override val timeStamp: ArrivalTime,
            val code: Long?,
    ) : LoadResult2 {
        override fun toString(): String {
            return CommonUtils.getSimpleClassName(Failure::class)
        }
    }
}
