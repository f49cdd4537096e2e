/*
 * Holds an immutable start, end and step integer triple, alongside shared constants: a whitespace
 * pattern and four immutable sets of keyword strings. The keyword sets are auto and none, the
 * three marker shape names, filled and open, and the three position names.
 */
package unnamed;

import java.util.regex.Pattern;

public final class StyleValues {

  /**
   * The span argument is stored as stepValue.
   */
  public StyleValues(int start, int end, int span) {
    this.startValue = start;
    this.endValue = end;
    this.stepValue = span;
  }

  /**
   * Matches one or more whitespace characters, so splitting on it treats a run of spaces, tabs or
   * newlines as one separator.
   */
  public static final Pattern WHITESPACE_PATTERN = Pattern.compile("\\s+");
  public static final com.google.common.collect.ImmutableSet<String> AUTO_NONE_VALUES = com.google.common.collect.ImmutableSet.z(2, "auto", "none");
  public static final com.google.common.collect.ImmutableSet<String> MARKER_SHAPES = com.google.common.collect.ImmutableSet.z(3, "dot", "sesame", "circle");
  public static final com.google.common.collect.ImmutableSet<String> FILL_VALUES = com.google.common.collect.ImmutableSet.z(2, "filled", "open");
  public static final com.google.common.collect.ImmutableSet<String> POSITION_VALUES = com.google.common.collect.ImmutableSet.z(3, "after", "before", "outside");
  public final int startValue;
  public final int endValue;
  public final int stepValue;
}
