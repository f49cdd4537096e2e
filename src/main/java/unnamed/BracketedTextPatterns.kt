package unnamed

/**
 * Both quantifiers are greedy, so "[a](b) [c](d)" is one match, with group 1 being "[a](b) [c]".
 */
object BracketedTextPatterns {
    // Text in square brackets directly followed by text in parentheses, as in a markdown link
    val bracketedTextPattern = Regex("(\\[.+])(\\(.+\\))")
}
