/*
 * Callback contract that receives an encoded payload with its encoding type and request metadata.
 */
package unnamed;

public interface PacketHandler {
  void handle(EncodedPayload encodedData, EncodingType encodingType, RequestMetadata metadata);
}
