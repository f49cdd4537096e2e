/*
 * Passes its key and xr3 value straight to IndexedMessageBase's constructor.
 */
package unnamed;

public final class ProtoMessageWrapper extends IndexedMessageBase {
   public ProtoMessageWrapper(int key, xr3 value) {
      super(key, value);
   }
}
