/*
 * Sizes and writes a resource message made of three fields: a resource payload, a map of entries
 * and a schema URL. The two passes share state through a ReusableBuffer. getSerializedSize builds
 * the ResourcePayload and stores it in the context, and writeTo reads it back instead of building
 * it again. Sizing must therefore run first, on the same context.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class EncoderHolder implements PairMarshaler {

    public static final EncoderHolder INSTANCE = new EncoderHolder();
    public static final ReusableBuffer.SlotKey SIZE_ENCODER;
    public static final ReusableBuffer.SlotKey MAP_ENCODER;

    static {
        AtomicInteger counter = ReusableBuffer.counter;
        SIZE_ENCODER = new ReusableBuffer.SlotKey();
        MAP_ENCODER = new ReusableBuffer.SlotKey();
    }

    @Override
    public final int getSerializedSize(Object value, Object entries, ReusableBuffer context) {
        ResourceInfo resource = (ResourceInfo) value;
        Map map = (Map) entries;
        ResourcePayload payload = ResourcePayload.forResource(resource);
        // Stored here so that writeTo reads the same payload that was sized; without this call,
        // writeTo would find no stored payload.
        context.addObject(payload);
        int size = Bytes.sizeMessage(ResourceKeys.RESOURCE, payload);
        int total = SizeCalculator.sizeMap(ResourceKeys.ENTRIES, map, EntryMarshaler.INSTANCE, context, MAP_ENCODER) + size;
        // The total is the resource field size plus the entry map size plus the schema URL size,
        // each computed under its own ResourceKeys field.
        return SizeCalculator.sizeString(ResourceKeys.SCHEMA_URL, resource.getSchemaUrl(), context) + total;
    }

    @Override
    public final void writeTo(Writer2 writer, Object value, Object entries, ReusableBuffer context) throws IOException {
        ResourceInfo resource = (ResourceInfo) value;
        Map map = (Map) entries;
        ResourcePayload payload = context.readObject(ResourcePayload.class);
        // Fields are written in the order they were sized: resource, entries, schema URL.
        writer.serializeMessage(ResourceKeys.RESOURCE, payload);
        writer.serializeMap(ResourceKeys.ENTRIES, map, EntryMarshaler.INSTANCE, context, SIZE_ENCODER);
        writer.serializeString(ResourceKeys.SCHEMA_URL, resource.getSchemaUrl(), context);
    }
}
