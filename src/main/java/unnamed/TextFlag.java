package unnamed;

/**
 * Pairs a string with an on/off flag. Both are fixed at construction.
 */
public final class TextFlag {
  public final String text;
  public final boolean enabled;

  public TextFlag(String s, boolean z) {
    this.text = s;
    this.enabled = z;
  }
}
