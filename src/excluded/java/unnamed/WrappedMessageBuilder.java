/*
 * Builder whose whole behavior comes from MessageBuilderBase, seeded with a default instance.
 */
package unnamed;

public final class WrappedMessageBuilder extends MessageBuilderBase implements Xr3 {

   public WrappedMessageBuilder(xr3 defaultInstance) {
      super(defaultInstance);
   }
}
