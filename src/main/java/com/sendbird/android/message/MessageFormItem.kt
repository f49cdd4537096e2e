package com.sendbird.android.message

/**
 * A data class for message form items
 */
data class MessageFormItem(
    private val id: Long,
    private val name: String?,
    private val required: Boolean?,
    private val sortOrder: Int?,
    private val placeholder: String?,
    private val style: MessageFormStyle?,
) {
    /**
     * Not set by the constructor, so reading it before assignment throws. It is not a constructor
     * property, so equals, hashCode and toString ignore it.
     */
    lateinit var values: List<String>

    /**
     * A data class for styles based on message form layouts
     */
    data class MessageFormStyle(
        private val layout: MessageFormLayout?,
        private val options: List<String>?,
        private val defaultOptions: List<String>?,
        private val resultCount: MessageFormResultCount?,
    )

    /**
     * An enum for possible message form layouts
     */
    enum class MessageFormLayout(val value: String) {
        // Each value is the lowercase layout name, e.g. TEXTAREA is "textarea".
        TEXT("text"),
        TEXTAREA("textarea"),
        NUMBER("number"),
        PHONE("phone"),
        EMAIL("email"),
        CHIP("chip");

        companion object
    }

    /**
     * A data class for result count on message form response
     */
    data class MessageFormResultCount(
        private val max: Int,
        private val min: Int,
    )
}
