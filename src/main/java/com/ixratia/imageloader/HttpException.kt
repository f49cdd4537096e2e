/*
 * An IOException whose non-null message is the text passed in at construction.
 */
package com.ixratia.imageloader

import java.io.IOException

class HttpException(code: Int, message: String) : IOException(message) {

    val messageText: String = message

    override val message: String
        get() = messageText
}
