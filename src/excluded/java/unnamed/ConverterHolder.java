/*
 * Holds one of three unrelated sets of objects in the same three untyped fields, and the
 * constructor used decides what they hold. The first constructor's objects serve convert, which
 * encodes a value into a request body of the stored content type. The third constructor's objects
 * serve flushPending. Calling either method on an instance built by a different constructor fails
 * with a ClassCastException from the casts.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.media.RingtoneManager;

import java.util.LinkedHashSet;
import java.util.concurrent.ScheduledExecutorService;

public final class ConverterHolder implements Converter2 {
   public final Object serializer;
   public final Object state;
   public final Object secondaryState;

   public ConverterHolder(MediaType2 contentType, SerialStrategy serializer, SerializerSupport.Serializer bodySerializer) {
      NullChecks.checkNotNullParameter(contentType, "contentType");
      NullChecks.checkNotNullParameter(bodySerializer, "serializer");
      this.state = contentType;
      this.serializer = serializer;
      this.secondaryState = bodySerializer;
   }

   public ConverterHolder(RingtoneManager ringtoneManager, AssetManager assetManager, Configuration configuration) {
      this.state = ringtoneManager;
      this.serializer = assetManager;
      this.secondaryState = configuration;
   }

   public ConverterHolder(RemoteConfigApp app, InstallationsSource installations,
         com.google.firebase.remoteconfig.internal.lPt7 fetchHandler, ConfigCache cache, Context context,
         com.google.firebase.remoteconfig.internal.CoM3 metadata, ScheduledExecutorService executor) {
      // The same set is stored here and passed into the object built below; flushPending decides
      // from its emptiness whether to call that object.
      this.state = new LinkedHashSet<>();
      this.serializer = new com.google.firebase.remoteconfig.internal.cOm6(app, installations, fetchHandler, cache, context,
            (LinkedHashSet) this.state, metadata, executor);
      this.secondaryState = installations;
   }

   // Starts the realtime connection only when someone is listening.
   public synchronized void flushPending() {
      if (!((LinkedHashSet)this.state).isEmpty()) {
         ((com.google.firebase.remoteconfig.internal.cOm6)this.serializer).F(0L);
      }
   }

   @Override
   public Object convert(Object value) {
      SerialStrategy loader = (SerialStrategy)this.serializer;
      SerializerSupport.Serializer bodySerializer = (SerializerSupport.Serializer)this.secondaryState;
      bodySerializer.getClass();
      MediaType2 contentType = (MediaType2)this.state;
      NullChecks.checkNotNullParameter(contentType, "contentType");
      // The format encodes the value with the stored strategy, and the result becomes the body
      // content under the stored media type.
      RequestBody2 body = RequestBody2.create(contentType, bodySerializer.format.encode(loader, value));
      NullChecks.checkNotNullExpressionValue(body, "create(...)");
      return body;
   }
}
