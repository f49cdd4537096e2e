/*
 * Unchecked exception type that carries an optional message string.
 */
package com.ixratia.nfc.exception

class TlvException(m: String?) : RuntimeException(m)
