/*
 * Message type with five readable numeric fields (weight, duration, width, height and depth) and a
 * shared default instance, built once in the static block and registered with xr3. Its j method
 * maps each operation code to a fixed result, a new instance or a wrapper around that default.
 */
package unnamed;

public final class DimensionsMessage extends xr3
    implements Xr3 {

  private static final DimensionsMessage DEFAULT_INSTANCE;
  static {
    // The instance is stored in DEFAULT_INSTANCE before xr3.f registers it, so the field is
    // already set when registration runs.
    DimensionsMessage defaultInstance = new DimensionsMessage();
    DEFAULT_INSTANCE = defaultInstance;
    xr3.f(
        DimensionsMessage.class, defaultInstance);
  }

  public static DimensionsMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private float weight_;
  public final float getWeight() {
    return weight_;
  }

  private int duration_;
  public final int getDuration() {
    return duration_;
  }

  private int width_;
  public final int getWidth() {
    return width_;
  }

  private int height_;
  public final int getHeight() {
    return height_;
  }

  private int depth_;
  public final int getDepth() {
    return depth_;
  }

  private int hits_;

  // Dispatches on the operation code supplied by the message runtime.
  @Override
  public final Object j(
      int method,
      xr3 arg) {
    switch (method) {
      case 1: {
        return memoizedIsInitialized;
      }
      case 3: {
        return new fs3(
            DEFAULT_INSTANCE,
            "",
            new Object[] {
               "", "", "", "", "", "" });
      }
      case 4: {
        return new DimensionsMessage();
      }
      case 5: {
        return new ForwardingCache(DEFAULT_INSTANCE);
      }
      case 6: {
        return DEFAULT_INSTANCE;
      }
      default: {
        // Any code other than 1, 3, 4, 5 or 6 lands here. It stores 1 when arg is non-null and 0
        // when arg is null, and that byte is what case 1 returns afterwards.
        memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
        return null;
      }
    }
  }

  /**
   * Starts at 2, so case 1 reports 2 until the default branch has run once.
   */
  private byte memoizedIsInitialized = 2;
}
