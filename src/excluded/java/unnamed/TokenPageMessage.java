/*
 * Message type with two strings, two booleans, five ints and a bitField0_ word, plus a default
 * instance registered with xr3 at class load. Its j method returns a constant, new instances or
 * wrappers around that default for each operation code. Code 3 builds an fs3 whose object list
 * mixes entries with TokenType, OptionType and LevelPredicate verifiers.
 */
package unnamed;

public final class TokenPageMessage extends xr3
    implements Xr3 {

  private static final TokenPageMessage DEFAULT_INSTANCE;
  static {
    TokenPageMessage defaultInstance = new TokenPageMessage();
    DEFAULT_INSTANCE = defaultInstance;
    xr3.f(
        TokenPageMessage.class, defaultInstance);
  }

  private int bitField0_;
  private String title_ = "";

  private String label_ = "";

  /**
   * active_ is the only field that starts true; every other field starts at zero, false or empty.
   */
  private boolean active_ = true;

  private int tokenType_;

  private boolean enabled_;

  private int pageSize_;

  private int offset_;

  private int flags_;

  private int limit_;

  // Dispatches on the operation code supplied by the message runtime.
  @Override
  public final Object j(
      int method,
      xr3 arg) {
    switch (method) {
      case 1: {
        return (byte) 1;
      }
      case 3: {
        return new fs3(
            DEFAULT_INSTANCE,
            "",
            new Object[] {
                "",
                "",
                "",
                TokenType.VERIFIER,
                "",
                "",
                OptionType.VERIFIER,
                "",
                LevelPredicate.VERIFIER,
                "",
                LevelPredicate.VERIFIER,
                "",
                LevelPredicate.VERIFIER,
                "",
                "",
                  });
      }
      case 4: {
        return new TokenPageMessage();
      }
      case 5: {
        // Here case 5 wraps the default instance in ProtoSerializedForm.
        return new ProtoSerializedForm(DEFAULT_INSTANCE);
      }
      case 6: {
        return DEFAULT_INSTANCE;
      }
      default: {
        return null;
      }
    }
  }

}
