/*
 * Exception that keeps an EncryptionError for callers and takes its message from that error.
 */
package com.ixratia.app.data.remote.model

import unnamed.EncryptionError

class GarsatiaEncryptionException(val error: EncryptionError) : Exception(error.message)
