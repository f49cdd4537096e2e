package unnamed

/** The first [length] characters of [text], or all of it when shorter. */
fun truncate(length: Int, text: String): String = text.take(length)
