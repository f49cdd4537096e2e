/*
 * Support check chosen by kind, with shared instances for kinds 0 and 1. Both branches accept
 * exactly modes 0, 1 and 2, so kind does not change the answer.
 */
package unnamed;

public final class ModePolicy implements SupportChecker {
  public final int kind;

  public static final ModePolicy DEFAULT_POLICY = new ModePolicy(0);

  public static final ModePolicy ALT_POLICY = new ModePolicy(1);

  public ModePolicy(int i) {
    this.kind = i;
  }

  @Override
  public final boolean isSupported(int mode) {
    switch (this.kind) {
      case 0:
        return mode == 0 || mode == 1 || mode == 2;
      default:
        return mode == 0 || mode == 1 || mode == 2;
    }
  }
}
