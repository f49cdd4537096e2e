/*
 * Encoder singleton for EmptyHolder4 values under the ObjectEncoder3 contract. Loading the class
 * registers MarkerAnnotation tag metadata with CharSequenceAppender.
 */
package unnamed;

import java.io.IOException;

public final class EmptyHolder4Encoder implements ObjectEncoder3 {
  public static final EmptyHolder4Encoder INSTANCE = new EmptyHolder4Encoder();

  static {
    Class<MarkerAnnotation> type = MarkerAnnotation.class;
    Class<MarkerAnnotation> type2 = MarkerAnnotation.class;
    Class<MarkerAnnotation> type3 = MarkerAnnotation.class;
    // The map nests four levels, each keyed by MarkerAnnotation: FieldTag(1) innermost, wrapped by
    // tag calls numbered 2, then 3, then 4.
    CharSequenceAppender.register(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, CharSequenceAppender.tag(DebugTelemetryHandler.singletonMap(type3, CharSequenceAppender.tag(DebugTelemetryHandler.singletonMap(type2, CharSequenceAppender.tag(DebugTelemetryHandler.singletonMap(type, new FieldTag(1)), 2)), 3)), 4)));
  }

  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    EmptyHolder4 emptyHolder4 = (EmptyHolder4) obj;
    throw null;
  }
}
