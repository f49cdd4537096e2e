/*
 * Marker interface extending MessageField without adding members.
 */
package unnamed;

public interface ProtoMessageType extends MessageField {

}
