/*
 * Immutable pair of a label and an index. Its two static strings hold 0 and 1 in base 36, which
 * are "0" and "1".
 */
package unnamed;

public final class TextLabel2 implements Bundleable {

  public static final String ZERO_TEXT;

  public static final String ONE_TEXT;

  public final String label;

  public final int index;

  static {
    int sdkInt = PlatformUtil.SDK_INT;
    ZERO_TEXT = Integer.toString(0, Character.MAX_RADIX);
    ONE_TEXT = Integer.toString(1, Character.MAX_RADIX);
  }

  public TextLabel2(String label, int index) {
    this.label = label;
    this.index = index;
  }
}
