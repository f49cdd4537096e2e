/*
 * Reports a connection closed after DNS fallback, with code 800201, and adds caller detail to the
 * message.
 */
package com.sendbird.android.exception

internal class SendbirdConnectionClosedAfterDnsException(
    additionalMessage: String
) : SendbirdException(
    code = 800201,
    message = "Connection closed after dns fallback. $additionalMessage"
)
