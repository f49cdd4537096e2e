/*
 * BasePatternFilter built on the given ranges with MatcherCallback(4).
 */
package unnamed

class PatternFilter(
    pattern: DelimitedRanges,
) : BasePatternFilter(pattern, MatcherCallback(4))
