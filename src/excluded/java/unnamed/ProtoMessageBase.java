/*
 * Abstract base implementing ProtoMessageInterface, declaring no members of its own.
 */
package unnamed;

public abstract class ProtoMessageBase implements ProtoMessageInterface {
}
