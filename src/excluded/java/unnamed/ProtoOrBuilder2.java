/*
 * Cloneable Xr3 type whose content can be fetched as a BuiltMessage.
 */
package unnamed;

public interface ProtoOrBuilder2 extends Cloneable, Xr3 {
   BuiltMessage getMessage();
}
