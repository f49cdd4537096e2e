/*
 * Chooses a converter from the requested type. Code handles C92 response bodies and C handles
 * request bodies. Each returns one of the shared, stateless singletons below, or null when it does
 * not handle the type, so the caller has to look elsewhere. The response converters differ in what
 * they do with the body: some keep it open, one copies it into memory, and others close it without
 * reading.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class ConverterFactory extends nY.cON {
   @Override
   public final nY<C92, ?> Code(Type type, Annotation[] annotations, R92 retrofit) {
      nY<C92, ?> converter;
      // When the raw C92 type is asked for, a MethodMarker annotation keeps the body open and
      // unread. Without the annotation the body is buffered fully into memory.
      if(type == C92.class) {
         if(aX2.b(annotations, MethodMarker.class)) {
            converter = IdentityBodyConverter.INSTANCE;
         } else {
            converter = ResponseBodyConverter.INSTANCE;
         }
      } else if(type == Void.class) {
         converter = CloseNullConverter.INSTANCE;
      } else if(aX2.c(type)) {
         converter = CloseResponseConverter.INSTANCE;
      } else {
         converter = null;
      }

      return converter;
   }

   @Override
   public final nY<?, RequestBody2> C(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, R92 retrofit) {
      // Any type whose class, as resolved by aX2.F, is RequestBody2 or a subtype of it is passed
      // through unchanged.
      Class rawType = aX2.F(type);
      nY<?, RequestBody2> converter;
      if(RequestBody2.class.isAssignableFrom(rawType)) {
         converter = RawResponseConverter.INSTANCE;
      } else {
         converter = null;
      }

      return converter;
   }

   public static final class CloseNullConverter implements nY {
      public static final CloseNullConverter INSTANCE = new CloseNullConverter();

      @Override
      public final Object Code(Object value) throws IOException {
         ((C92)value).close();
         // Closing releases the body, and null is the only value a Void result can hold.
         return null;
      }
   }

   public static final class CloseResponseConverter implements nY {
      public static final CloseResponseConverter INSTANCE = new CloseResponseConverter();

      @Override
      public final Object Code(Object value) throws IOException {
         ((C92)value).close();
         return HT2.C;
      }
   }

   /**
    * Returns the body unchanged and still open, so whoever receives it must close it.
    */
   public static final class IdentityBodyConverter implements nY {
      public static final IdentityBodyConverter INSTANCE = new IdentityBodyConverter();

      @Override
      public final Object Code(Object value) throws IOException {
         return (C92)value;
      }
   }

   public static final class RawResponseConverter implements nY {
      public static final RawResponseConverter INSTANCE = new RawResponseConverter();

      @Override
      public final Object Code(Object value) throws IOException {
         return (RequestBody2)value;
      }
   }

   public static final class ResponseBodyConverter implements nY {
      public static final ResponseBodyConverter INSTANCE = new ResponseBodyConverter();

      @Override
      public final Object Code(Object value) throws IOException {
         // Copies the whole body into a Buffer2 and builds a D92 with the same media type and
         // length, so the content stays readable after the original is closed.
         C92 body = (C92)value;

         D92 result;
         try {
            Buffer2 buffer = new Buffer2();
            body.B().l0(buffer);
            MediaType2 mediaType = body.F();
            long length = body.Z();
            result = new D92(mediaType, length, buffer);
         } finally {
            body.close();
         }

         return result;
      }
   }

   /**
    * Neither factory method in this class returns this converter; it maps any value through
    * toString.
    */
   public static final class ToStringConverter implements nY {
      public static final ToStringConverter INSTANCE = new ToStringConverter();

      @Override
      public final Object Code(Object value) throws IOException {
         return value.toString();
      }
   }
}
