/*
 * Exposes a single shared EventData encoder; its static block registers a CollectionItem map
 * holding IntFactory(1) with EncoderRegistry.
 */
package unnamed;

import java.io.IOException;

public final class EventEncoder implements Encoder2 {
   public static final EventEncoder INSTANCE = new EventEncoder();

   @Override
   public final void encode(Object value, Object context) throws IOException {
      EventData data = (EventData)value;
      throw null;
   }

   static {
      EncoderRegistry.register(ClassBinding.createSingletonMap(CollectionItem.class, new IntFactory(1)));
   }
}
