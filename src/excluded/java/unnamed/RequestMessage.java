/*
 * Message type with a header, three enum fields defaulting to ProtoDefaultStatus.Z and a string
 * defaulting to empty. j answers method codes for initialization state, schema, new instance,
 * builder and default instance.
 */
package unnamed;

public final class RequestMessage extends GeneratedMessage implements MessageOrBuilder {
  private static final RequestMessage DEFAULT_INSTANCE;
  private int bitField0;
  private RequestHeader header_;
  /**
   * Starts at 2, a value distinct from the 0 and 1 that method code 2 stores.
   */
  private byte memoizedIsInitialized = 2;
  private ProtoDefaultStatus unitType_;
  private ProtoDefaultStatus unitStatus_;
  private ProtoDefaultStatus data_;
  private String resourceData_;

  public RequestMessage() {
    ProtoDefaultStatus protoEnum = ProtoDefaultStatus.Z;
    unitType_ = protoEnum;
    unitStatus_ = protoEnum;
    data_ = protoEnum;
    resourceData_ = "";
  }

  @Override
  public final Object j(int methodToInvoke, GeneratedMessage arg1) {
    switch (methodToInvoke - 1) {
      case 0:
        return memoizedIsInitialized;
      case 1:
      default:
        // Code 2 and any code outside 1 to 6 store 0 when arg1 is null and 1 otherwise, then
        // return null.
        memoizedIsInitialized = (byte) (arg1 == null ? 0 : 1);
        return null;
      case 2:
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
      case 3:
        return new RequestMessage();
      case 4:
        return new WrappedMessageBuilder2(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
    }
  }


  static {
    RequestMessage requestMessage = new RequestMessage();
    DEFAULT_INSTANCE = requestMessage;
    f(RequestMessage.class, requestMessage);
  }
}
