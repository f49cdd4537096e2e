package unnamed

import kotlin.String

/**
 * The calling code after a "+", as the phone screen's country cell shows it.
 */
fun Country2.phoneCodeWithPrefix(): String = "+$phone_code"
