/*
 * Internal IOException whose message combines the error key and the full message each time it is
 * read.
 */
package com.ixratia.commons.logging.privacy

import java.io.IOException

internal class PrivacyLogException(private val fullMessage: String, private val errorKey: String) :
    IOException() {
    override val message: String
        get() = "PrivacyLogException: $errorKey\n$fullMessage"
}
