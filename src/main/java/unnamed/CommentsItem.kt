package unnamed

import kotlinx.serialization.Serializable

/**
 * One of the recent ride comments that ApiService2.getComments lists for a pickup. Written from
 * its callers, which read id and comment.
 */
@Serializable
data class CommentsItem(
    val id: String,
    val comment: String,
)
