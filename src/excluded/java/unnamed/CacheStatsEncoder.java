/*
 * Encodes a CacheStats object through an ObjectEncoderContext as two fields, the current and
 * maximum cache size in bytes. The static initializer builds each field descriptor once, with a
 * protobuf tag property. The encoder keeps no per-call state, so the single INSTANCE can be
 * reused.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class CacheStatsEncoder implements ObjectEncoder3 {
    public static final CacheStatsEncoder INSTANCE;
    public static final FieldDescriptor CURRENT_CACHE_SIZE_KEY;
    public static final FieldDescriptor MAX_CACHE_SIZE_KEY;

    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        // These casts throw ClassCastException if the arguments are not a CacheStats and an
        // ObjectEncoderContext.
        final CacheStats stats = (CacheStats)o;
        final ObjectEncoderContext context = (ObjectEncoderContext)o2;
        context.add(CacheStatsEncoder.CURRENT_CACHE_SIZE_KEY, stats.currentSizeBytes);
        context.add(CacheStatsEncoder.MAX_CACHE_SIZE_KEY, stats.maxSizeBytes);
    }

    static {
        INSTANCE = new CacheStatsEncoder();
        // Tag 1 goes to the current size and tag 2, below, to the maximum. Each property map is
        // wrapped unmodifiable before it is stored in its descriptor.
        final HashMap currentProperties = PropertyMapFactory.create(ProtobufTagType.class, new ProtobufTag(1));
        CURRENT_CACHE_SIZE_KEY = new FieldDescriptor("currentCacheSizeBytes", PropertyMaps.unmodifiable(currentProperties));
        final HashMap maxProperties = PropertyMapFactory.create(ProtobufTagType.class, new ProtobufTag(2));
        MAX_CACHE_SIZE_KEY = new FieldDescriptor("maxCacheSizeBytes", PropertyMaps.unmodifiable(maxProperties));
    }

}
