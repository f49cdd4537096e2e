package unnamed

import kotlin.String

/**
 * "+" goes in as the second argument; how it is joined depends on HashUtil.
 */
fun Country2.phoneCodeWithPrefix(): String = HashUtil.concatWithNumber(phone_code, "+")
