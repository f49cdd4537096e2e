/*
 * Sizes and writes one map entry as a two-field message, with the key as field 1 and the value as
 * field 2. The field types come from an AppEnvironment built from the key and value types and
 * defaults. computeEntrySize and writeTo use the same field numbers and order, so a computed size
 * matches what is written.
 */
package unnamed;

import java.io.IOException;

public final class MapEntryCodec {
   public final AppEnvironment entry;

   public MapEntryCodec(FieldType2 keyType, Object defaultKey, FieldType2 valueType, Object defaultValue) {
      this.entry = new AppEnvironment(keyType, defaultKey, valueType, defaultValue);
   }

   public static int computeEntrySize(AppEnvironment metadata, Object key, Object value) {
      // The key is sized with the type held in metadata.primary and the value with the type held
      // in metadata.countryStorage; both casts require FieldType2 instances.
      return FieldCodecs.computeFieldSize((FieldType2)metadata.primary, 1, key) + FieldCodecs.computeFieldSize((FieldType2)metadata.countryStorage, 2, value);
   }

   public static void writeTo(CodedOutput output, AppEnvironment metadata, Object key, Object value) throws IOException {
      // The key is written before the value, in the same order computeEntrySize measures them.
      FieldCodecs.writeField(output, (FieldType2)metadata.primary, 1, key);
      FieldCodecs.writeField(output, (FieldType2)metadata.countryStorage, 2, value);
   }

   public final int computeMessageSize(Object key, int idx, Object value) {
      // Shifting idx left by 3 moves the field number above the low three tag bits; for example,
      // idx 5 becomes 40.
      int tagSize = ComputedSizeBase.computeVarintSize(idx << 3);
      int entrySize = computeEntrySize(this.entry, key, value);
      return SizeHelper.computeTaggedSize(entrySize, entrySize, tagSize);
   }

   public final AppEnvironment getEntry() {
      return this.entry;
   }
}
