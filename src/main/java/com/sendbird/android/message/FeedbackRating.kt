package com.sendbird.android.message

/**
 * A sealed class for possible feedback rating states
 */
sealed class FeedbackRating {
    object Good : FeedbackRating() {
        override val value: String = "good"
    }

    object Bad : FeedbackRating() {
        override val value: String = "bad"
    }

    /**
     * String written for this rating when serialized, e.g. Good becomes "good".
     */
    internal abstract val value: String
}
