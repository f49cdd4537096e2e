/*
 * Signals HTTP failures as an IOException carrying the given message.
 */
package com.ixratia.commons.util.imageloader

import java.io.IOException

class HttpException(code: Int, message: String) : IOException(message) {
    /**
     * Overriding narrows Throwable's nullable message to a non-null String.
     */
    override val message = message
}
