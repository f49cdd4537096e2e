/*
 * IOException subtype whose message property is the constructor's nullable message.
 */
package com.ixratia.commons.imageloader

import java.io.IOException

class HttpException(override val message: String?) : IOException(message)
