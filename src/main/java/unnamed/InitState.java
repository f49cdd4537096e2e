package unnamed;

public enum InitState {
  New(0),
  Configured(1),
  InitStarted(2),
  InitCompleted(3),
  Continue(6),
  Validated(9);

  public static int lastOp;
  public static int seed = 89;

  public final int value;

  InitState(int index5) {
    this.value = index5;
  }

  // The arithmetic only updates lastOp; the result is always value unless the check throws.
  public final int getValue() {
    int seed = InitState.seed;
    int i = seed ^ 0x21;
    int i1 = (seed & 0x21 | i) << 1;
    int i2 = -i;
    int i3 = (i1 ^ i2) + ((i1 & i2) << 1);
    lastOp = i3 % 128;
    if (i3 % 2 != 0) {
      throw null;
    }
    return this.value;
  }
}
