/*
 * UnknownHostException subtype that also carries the request path that failed.
 */
package com.ixratia.commons.remote

import androidx.annotation.Keep
import java.net.UnknownHostException

@Keep
class NoConnectionException(val path: String, message: String) : UnknownHostException(message)
