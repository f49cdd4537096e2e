/*
 * Holds a protobuf-style message with three int fields, a three-valued enum, a nested NodeValue
 * and two repeated lists of nested NodeMessages, and moves it to and from the wire. PARSER feeds
 * the reading constructor, which records each present optional field as a bit in bitField0.
 * writeTo, getSerializedSize and isInitialized test those same bits, and the last two cache their
 * results in the memoized fields. Builder collects values, merges other messages field by field
 * and yields results through buildPartial or build. Unrecognized tags are kept as raw bytes in
 * unknownFields and written back last.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class NodeMessage extends ProtoMessage implements NodeMessageOrBuilder {
  public static final AbstractMessageParser<NodeMessage> PARSER =
      new AbstractMessageParser<NodeMessage>() {
    @Override
    public final NodeMessage parsePartialFrom(
        ProtoReader input,
        ExtensionTable extensionRegistry)
        throws InvalidProtocolBufferException {
      return new NodeMessage(input, extensionRegistry);
    }
  };

  /**
   * Shared empty message. Its bitField0 is zero, so no optional field counts as present, and
   * Builder.mergeFrom returns at once when handed it.
   */
  public static final NodeMessage DEFAULT_INSTANCE = new NodeMessage();

  /**
   * Cached result of isInitialized: -1 not yet computed, 0 false, 1 true.
   */
  public byte memoizedIsInitialized = -1;
  /**
   * Cached byte size, where -1 means not yet computed; it is never reset, so fields must not
   * change once the size has been read.
   */
  public int memoizedSerializedSize = -1;
  public final ByteData unknownFields;
  public int firstValue;
  public int secondValue;
  public BoolValue kind;
  public NodeValue argument;
  public int limit;
  public List<NodeMessage> items;
  public List<NodeMessage> extras;
  /**
   * Presence bits: 0x01 firstValue, 0x02 secondValue, 0x04 kind, 0x08 argument, 0x10 limit. The
   * repeated lists have no bit and count as present when non-empty.
   */
  public int bitField0;

  static {
    // Defaults are filled here because the no-argument constructor sets only unknownFields; items
    // and extras must be non-null, since the methods call size or isEmpty on them.
    DEFAULT_INSTANCE.firstValue = 0;
    DEFAULT_INSTANCE.secondValue = 0;
    DEFAULT_INSTANCE.kind = NodeMessage.BoolValue.TRUE;
    DEFAULT_INSTANCE.argument = NodeValue.DEFAULT_INSTANCE;
    DEFAULT_INSTANCE.limit = 0;
    DEFAULT_INSTANCE.items = Collections.emptyList();
    DEFAULT_INSTANCE.extras = Collections.emptyList();
  }

  /**
   * Used by buildPartial, which copies field values and presence bits in afterwards; only
   * unknownFields comes from the builder here.
   */
  public NodeMessage(Builder builder) {
    super(0);
    unknownFields = builder.unknownFields;
  }

  @Override
  public final void writeTo(CodedOutputStream output)
                      throws IOException {
    // Computes and caches the size before anything is written; the returned value is not used
    // here.
    getSerializedSize();
    // Fields go out in ascending field number, each optional one only when its bit is set, then
    // every list element in order, then the saved unknown bytes.
    if (((bitField0 & 0x00000001) == 0x00000001)) {
      output.g(1, firstValue);
    }
    if (((bitField0 & 0x00000002) == 0x00000002)) {
      output.g(2, secondValue);
    }
    if (((bitField0 & 0x00000004) == 0x00000004)) {
      output.f(3, kind.number);
    }
    if (((bitField0 & 0x00000008) == 0x00000008)) {
      output.i(4, argument);
    }
    if (((bitField0 & 0x00000010) == 0x00000010)) {
      output.g(5, limit);
    }
    for (int i = 0; i < items.size(); i++) {
      output.i(6, items.get(i));
    }
    for (int i = 0; i < extras.size(); i++) {
      output.i(7, extras.get(i));
    }
    output.l(unknownFields);
  }

  @Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0 & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream.Code(1, firstValue);
    }
    if (((bitField0 & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream.Code(2, secondValue);
    }
    if (((bitField0 & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream.C(3, kind.number);
    }
    if (((bitField0 & 0x00000008) == 0x00000008)) {
      size += CodedOutputStream.L(4, argument);
    }
    if (((bitField0 & 0x00000010) == 0x00000010)) {
      size += CodedOutputStream.Code(5, limit);
    }
    for (int i = 0; i < items.size(); i++) {
      size += CodedOutputStream.L(6, items.get(i));
    }
    for (int i = 0; i < extras.size(); i++) {
      size += CodedOutputStream.L(7, extras.get(i));
    }
    size += unknownFields.size();
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public final ProtoOrBuilder.Builder newBuilderForType() {
    return new Builder();
  }

  @Override
  public final ProtoOrBuilder.Builder toBuilder() {
    Builder builder = new Builder();
    builder.mergeFrom(this);
    return builder;
  }

  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    // Only the nested argument, when present, and each list element can make the message
    // uninitialized; no scalar field is required.
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    if (((bitField0 & 0x00000008) == 0x00000008)) {
      if (!argument.isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    for (int i = 0; i < items.size(); i++) {
      if (!items.get(i).isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    for (int i = 0; i < extras.size(); i++) {
      if (!extras.get(i).isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    memoizedIsInitialized = 1;
    return true;
  }

  public NodeMessage() {
    unknownFields = ByteData.EMPTY;
  }

  /**
   * Reads tags until tag 0 or a failed skip. A tag is field number times 8 plus wire type, so 8,
   * 16, 24 and 40 are varint fields 1, 2, 3 and 5, while 34, 50 and 58 are length-delimited fields
   * 4, 6 and 7.
   */
  public NodeMessage(ProtoReader input, ExtensionTable extensionRegistry)
      throws InvalidProtocolBufferException {
    // Local bits 0x20 and 0x40 record that items or extras were swapped for a fresh ArrayList, so
    // the first element allocates the list and later ones reuse it.
    int mutable_bitField0 = 0;
    firstValue = 0;
    secondValue = 0;
    kind = NodeMessage.BoolValue.TRUE;
    argument = NodeValue.DEFAULT_INSTANCE;
    limit = 0;
    items = Collections.emptyList();
    extras = Collections.emptyList();
    ByteData.Output unknownFieldsOutput = new ByteData.Output();
    CodedOutputStream output =
        CodedOutputStream.d(unknownFieldsOutput, 1);

    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // Unknown fields are copied into the unknown field bytes
            if (!input.skipField(tag, output)) {
              done = true;
            }
            break;
          }
          case 8: {
            bitField0 |= 0x00000001;
            firstValue = input.readInt32();
            break;
          }
          case 16: {
            bitField0 |= 0x00000002;
            secondValue = input.readInt32();
            break;
          }
          case 24: {
            // Numbers 0 to 2 map to TRUE, FALSE and NULL. Any other number leaves kind and its bit
            // untouched and is passed, with its tag, to the unknown-field stream instead.
            int rawValue = input.readInt32();
            NodeMessage.BoolValue value = null;
            if (rawValue == 0) {
              value = NodeMessage.BoolValue.TRUE;
            } else if (rawValue == 1) {
              value = NodeMessage.BoolValue.FALSE;
            } else if (rawValue == 2) {
              value = NodeMessage.BoolValue.NULL;
            }
            if (value == null) {
              output.p(tag);
              output.p(rawValue);
            } else {
              bitField0 |= 0x00000004;
              kind = value;
            }
            break;
          }
          case 34: {
            NodeValue.Builder subBuilder = null;
            // A repeated field 4 is merged into the argument already read rather than replacing
            // it: the earlier value becomes a builder, the new one is merged over it, and the
            // result is built.
            if (((bitField0 & 0x00000008) == 0x00000008)) {
              subBuilder = NodeValue.toBuilder(argument);
            }
            argument = input.readMessage(NodeValue.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(argument);
              argument = subBuilder.build();
            }
            bitField0 |= 0x00000008;
            break;
          }
          case 40: {
            bitField0 |= 0x00000010;
            limit = input.readInt32();
            break;
          }
          case 50: {
            if (!((mutable_bitField0 & 0x00000020) == 0x00000020)) {
              items = new ArrayList<>();
              mutable_bitField0 |= 0x00000020;
            }
            items.add(input.readMessage(PARSER, extensionRegistry));
            break;
          }
          case 58: {
            if (!((mutable_bitField0 & 0x00000040) == 0x00000040)) {
              extras = new ArrayList<>();
              mutable_bitField0 |= 0x00000040;
            }
            extras.add(input.readMessage(PARSER, extensionRegistry));
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The partly read message is attached to the exception so mergeFromInput can still merge
      // what was parsed.
      e.C = this;
      throw e;
    } catch (IOException ex) {
      // Other I/O failures are rewrapped as InvalidProtocolBufferException with the same message
      // and the partial message attached.
      InvalidProtocolBufferException exception =
          new InvalidProtocolBufferException(ex.getMessage());
      exception.C = this;
      throw exception;
    } finally {
      // Runs on success and failure alike, so the lists are always frozen and unknownFields is
      // always assigned; an IOException from output.c() is ignored.
      if (((mutable_bitField0 & 0x00000020) == 0x00000020)) {
        items = Collections.unmodifiableList(items);
      }
      if (((mutable_bitField0 & 0x00000040) == 0x00000040)) {
        extras = Collections.unmodifiableList(extras);
      }
      try {
        output.c();
      } catch (IOException e) {
      } finally {
        unknownFields = unknownFieldsOutput.toByteData();
      }
    }
  }

  /**
   * Mutable counterpart of the message. Its bitField0 holds the same five presence bits plus 0x20
   * and 0x40, which mark items and extras as ArrayLists this builder owns and may add to; without
   * them a list may be shared and is copied before any change.
   */
  public static final class Builder extends ProtoMessage.Builder
      implements NodeMessageOrBuilder {
    public int secondValue;
    public int firstValue;
    public int bitField0;
    public int limit;
    public NodeMessage.BoolValue kind = NodeMessage.BoolValue.TRUE;
    public NodeValue argument = NodeValue.DEFAULT_INSTANCE;
    public List<NodeMessage> items = Collections.emptyList();
    public List<NodeMessage> extras = Collections.emptyList();

    @Override
    public final ProtoOrBuilder.Builder mergeFrom(
        ProtoReader input,
        ExtensionTable extensionRegistry)
        throws IOException {
      mergeFromInput(input, extensionRegistry);
      return this;
    }

    @Override
    public final AbstractProtoMessage.Builder mergePartialFrom(
        ProtoReader input,
        ExtensionTable extensionRegistry)
        throws IOException {
      mergeFromInput(input, extensionRegistry);
      return this;
    }

    @Override
    public final ProtoOrBuilder build() {
      // Throws UninitializedMessageException when a nested message is incomplete; buildPartial
      // skips that check.
      NodeMessage result = buildPartial();
      if (!result.isInitialized()) {
        throw new UninitializedMessageException();
      }
      return result;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
      Builder builder = new Builder();
      // The copy goes through buildPartial, which freezes this builder's lists, so later additions
      // here copy them instead of changing the clone's.
      builder.mergeFrom(buildPartial());
      return builder;
    }

    @Override
    public final ProtoMessage.Builder cloneBuilder() {
      Builder builder = new Builder();
      builder.mergeFrom(buildPartial());
      return builder;
    }

    @Override
    public final ProtoMessage.Builder mergeFromMessage(ProtoMessage message) {
      mergeFrom((NodeMessage) message);
      return this;
    }

    /**
     * Copies every field value, but only presence bits 0x01 to 0x10 carry over, so an unset field
     * keeps its value without being marked present.
     */
    public final NodeMessage buildPartial() {
      NodeMessage result = new NodeMessage(this);
      int from_bitField0 = bitField0;
      int to_bitField0 = 0;
      if (((from_bitField0 & 0x00000001) == 0x00000001)) {
        to_bitField0 |= 0x00000001;
      }
      result.firstValue = firstValue;
      if (((from_bitField0 & 0x00000002) == 0x00000002)) {
        to_bitField0 |= 0x00000002;
      }
      result.secondValue = secondValue;
      if (((from_bitField0 & 0x00000004) == 0x00000004)) {
        to_bitField0 |= 0x00000004;
      }
      result.kind = kind;
      if (((from_bitField0 & 0x00000008) == 0x00000008)) {
        to_bitField0 |= 0x00000008;
      }
      result.argument = argument;
      if (((from_bitField0 & 0x00000010) == 0x00000010)) {
        to_bitField0 |= 0x00000010;
      }
      result.limit = limit;
      // Freezes an owned list and drops ownership, so the result and this builder share one
      // unmodifiable list and the next merge into the builder copies it first.
      if (((bitField0 & 0x00000020) == 0x00000020)) {
        items = Collections.unmodifiableList(items);
        bitField0 = (bitField0 & ~0x00000020);
      }
      result.items = items;
      if (((bitField0 & 0x00000040) == 0x00000040)) {
        extras = Collections.unmodifiableList(extras);
        bitField0 = (bitField0 & ~0x00000040);
      }
      result.extras = extras;
      result.bitField0 = to_bitField0;
      return result;
    }

    public final void mergeFrom(NodeMessage other) {
      // Scalars set in other overwrite ours; unset ones leave ours alone.
      if (other == NodeMessage.DEFAULT_INSTANCE) return;
      if (((other.bitField0 & 0x00000001) == 0x00000001)) {
        bitField0 |= 0x00000001;
        firstValue = other.firstValue;
      }
      if (((other.bitField0 & 0x00000002) == 0x00000002)) {
        bitField0 |= 0x00000002;
        secondValue = other.secondValue;
      }
      if (((other.bitField0 & 0x00000004) == 0x00000004)) {
        NodeMessage.BoolValue otherKind = other.kind;
        if (otherKind == null) {
          throw new NullPointerException();
        }
        bitField0 |= 0x00000004;
        kind = otherKind;
      }
      if (((other.bitField0 & 0x00000008) == 0x00000008)) {
        NodeValue otherArgument = other.argument;
        // The two arguments are merged only when ours is present and not the shared default;
        // otherwise other's argument replaces ours.
        if (((bitField0 & 0x00000008) == 0x00000008) && argument != NodeValue.DEFAULT_INSTANCE) {
          NodeValue.Builder subBuilder = NodeValue.toBuilder(argument);
          subBuilder.mergeFrom(otherArgument);
          argument = subBuilder.build();
        } else {
          argument = otherArgument;
        }
        bitField0 |= 0x00000008;
      }
      if (((other.bitField0 & 0x00000010) == 0x00000010)) {
        bitField0 |= 0x00000010;
        limit = other.limit;
      }
      // Appends other's elements. If ours is empty, other's list is adopted as is and ownership
      // cleared; otherwise ours is copied once and then added to. Example: ours [a] unowned, other
      // [b] gives a new ArrayList [a, b] with 0x20 set.
      if (!other.items.isEmpty()) {
        if (items.isEmpty()) {
          items = other.items;
          bitField0 = (bitField0 & ~0x00000020);
        } else {
          if (!((bitField0 & 0x00000020) == 0x00000020)) {
            items = new ArrayList<>(items);
            bitField0 |= 0x00000020;
          }
          items.addAll(other.items);
        }
      }
      if (!other.extras.isEmpty()) {
        if (extras.isEmpty()) {
          extras = other.extras;
          bitField0 = (bitField0 & ~0x00000040);
        } else {
          if (!((bitField0 & 0x00000040) == 0x00000040)) {
            extras = new ArrayList<>(extras);
            bitField0 |= 0x00000040;
          }
          extras.addAll(other.extras);
        }
      }
      // Unknown bytes accumulate, ours first.
      unknownFields = unknownFields.concat(other.unknownFields);
    }

    public final void mergeFromInput(
        ProtoReader input,
        ExtensionTable extensionRegistry)
        throws IOException {
      // If parsing fails, the partial message taken from the exception is still merged before the
      // exception goes on.
      NodeMessage parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (NodeMessage) e.C;
        throw e;
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
    }
  }

  /**
   * Maps the three kind values to wire numbers 0, 1 and 2; size returns that same number.
   */
  public enum BoolValue implements ByteUtils.Sized {
    TRUE(0),
    FALSE(1),
    NULL(2);

    public final int number;

    BoolValue(int number) {
      this.number = number;
    }

    @Override
    public final int size() {
      return number;
    }
  }
}
