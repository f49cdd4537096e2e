package com.garsatia.core.util

import androidx.annotation.Keep

/*
* Log helpers; each one only returns the text it was given
* */

class LogUtils {
    @Keep
    companion object {
        /**
         * The tag is ignored, and a null msg gives the string "null".
         */
        fun log(tag: String, msg: Any?): String {
            return msg.toString()
        }

        fun log(tag: String): String {
            return tag
        }

        /**
         * A null or message-less throwable returns the fixed network error text.
         */
        fun log(e: Throwable?): String {
            return e?.message ?: "Network connection error"
        }
    }
}
