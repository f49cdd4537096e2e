/*
 * Sealed set of push payloads, each carrying an optional token: one is an action tied to a thread,
 * and the other is a message envelope whose fields are all optional.
 */
package unnamed

import unnamed.SearchAction.ClearAll

internal sealed class PushPayload {

	abstract val token: String?

	data class WheelyPushAction(
		val threadId: String?,
		override val token: String?,
		val type: ClearAll
	) : PushPayload() {

		// The token is masked.
		override fun toString(): String =
			"WheelyPushAction(threadId=$threadId, token=*, type=$type)"
	}

	/**
	 * Every property defaults to null, so any subset can be given; equals and copy still include
	 * the token even though toString hides it.
	 */
	data class MessageEnvelope(
		val threadId: String? = null,
		val title: String? = null,
		val message: String? = null,
		val body: String? = null,
		val url: String? = null,
		override val token: String? = null,
		val dueDate: FlightTime? = null,
		val largeIconUrlString: String? = null
	) : PushPayload() {

		// The token is masked.
		override fun toString(): String =
			"MessageEnvelope(threadId=$threadId, title=$title, message=$message, body=$body, url=$url, " +
				"token=*, dueDate=$dueDate, largeIconUrlString=$largeIconUrlString)"
	}
}
