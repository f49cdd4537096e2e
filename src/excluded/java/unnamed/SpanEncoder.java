/*
 * Provides a shared SpanData encoder and, at class load, registers a nested CollectionItem binding
 * with EncoderRegistry.
 */
package unnamed;

import java.io.IOException;

public final class SpanEncoder implements Encoder2 {
   public static final SpanEncoder INSTANCE = new SpanEncoder();

   @Override
   public final void encode(Object value, Object context) throws IOException {
      SpanData data = (SpanData)value;
      throw null;
   }

   static {
      Class itemClass = CollectionItem.class;
      Class nestedClass = CollectionItem.class;
      // Built inside out: IntFactory(1) keyed by CollectionItem, tagged 2, wrapped in another
      // CollectionItem map, tagged 3, wrapped once more, then registered.
      FieldBinding binding = ClassBinding.createSingletonMap(CollectionItem.class, new IntFactory(1));
      binding = FieldBinding.withTag(binding, 2);
      binding = ClassBinding.createSingletonMap(nestedClass, binding);
      binding = FieldBinding.withTag(binding, 3);
      binding = ClassBinding.createSingletonMap(itemClass, binding);
      EncoderRegistry.register(binding);
   }
}
