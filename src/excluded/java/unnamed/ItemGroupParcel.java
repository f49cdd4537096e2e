/*
 * A Parcelable item group that writes its fields as numbered entries inside one sized block. Field
 * ids run from 2 to 8 in declaration order. The float and the boolean each get a 4-byte fixed
 * header, and the array, the nested values and the strings use typed field writers.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ItemGroupParcel extends ParcelableBase {
  public static final Parcelable.Creator<ItemGroupParcel> CREATOR = new ItemGroupParcelCreator();
  public final ItemEntry[] items;
  public final ItemValue primary;
  public final ItemValue secondary;
  public final String title;
  public final float scale;
  public final String label;
  public final boolean enabled;

  public ItemGroupParcel(
      ItemEntry[] items,
      ItemValue primary,
      ItemValue secondary,
      String title,
      float scale,
      String label,
      boolean enabled) {
    this.items = items;
    this.primary = primary;
    this.secondary = secondary;
    this.title = title;
    this.scale = scale;
    this.label = label;
    this.enabled = enabled;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // Opens the enclosing block and keeps its start position, which endSizedHeader later uses to
    // close the block.
    int mark = JsonParcelUtils.beginSizedHeader(dest, 20293);
    JsonParcelUtils.writeParcelableArrayField(dest, 2, items, flags);
    JsonParcelUtils.writeParcelableField(dest, 3, primary, flags);
    JsonParcelUtils.writeParcelableField(dest, 4, secondary, flags);
    JsonParcelUtils.writeStringField(dest, 5, title);
    // Fixed 4-byte entry, because a float occupies four bytes in a Parcel.
    JsonParcelUtils.writeFixedHeader(dest, 6, 4);
    dest.writeFloat(scale);
    JsonParcelUtils.writeStringField(dest, 7, label);
    JsonParcelUtils.writeFixedHeader(dest, 8, 4);
    // The boolean is stored as an int: true is written as 1 and false as 0.
    dest.writeInt(enabled ? 1 : 0);
    JsonParcelUtils.endSizedHeader(dest, mark);
  }
}
