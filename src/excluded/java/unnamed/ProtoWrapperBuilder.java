/*
 * Builder that only passes its message to MessageBuilderBase and adds nothing else.
 */
package unnamed;

public final class ProtoWrapperBuilder extends MessageBuilderBase implements ProtoMessageOrBuilder {
    public ProtoWrapperBuilder(ProtoMessage message) {
      super(message);
   }
}
