/*
 * Declares a Comparable type that exposes a builder factory, a default instance, a serializer kind
 * and metadata.
 */
package unnamed;

public interface ProtoMessage11 extends Comparable
{
  MessageBuilderBase newBuilderForType(ProtoOrBuilder2 paramProtoOrBuilder2, ProtoMessage message);
  
  MessageDefault getDefaultInstance();
  
  WireKind getSerializer();
  
  FieldType2 getMetadata();
}
