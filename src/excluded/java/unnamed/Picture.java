/*
 * Holds one picture metadata entry and moves it between three forms: readFrom parses it from a
 * BitReader2 field by field, writeToParcel and the Parcel constructor round-trip it, and
 * populateMediaMetadata hands its type and bytes to a MediaMetadata builder. equals and hashCode
 * cover all eight fields, data by content.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * A picture with its MIME type, description, dimensions and image data.
 */
public final class Picture implements Metadata.Entry {

  /**
   * The picture type.
   */
  public final int pictureType;
  /**
   * The MIME type of the picture.
   */
  public final String mimeType;
  /**
   * A description.
   */
  public final String description;

  /**
   * The width
   * of the picture.
   */
  public final int width;
  /**
   * The height
   * of the picture.
   */
  public final int height;
  /**
   * The color depth.
   */
  public final int colorDepth;

  /**
   * The number of colors.
   */
  public final int colorCount;
  /**
   * The image data.
   */
  public final byte[] data;

  public Picture(int pictureType, String mimeType, String description, int width, int height, int colorDepth, int colorCount, byte[] data) {
    this.pictureType = pictureType;
    this.mimeType = mimeType;
    this.description = description;
    this.width = width;
    this.height = height;
    this.colorDepth = colorDepth;
    this.colorCount = colorCount;
    this.data = data;
  }

  /**
   * Fields are read in a fixed order, each string and the data preceded by an int length: type,
   * MIME type in US-ASCII, description in UTF-8, width, height, depth, color count, then the
   * bytes.
   */
  public static Picture readFrom(BitReader2 data) {
    int pictureType = data.readInt();
    int mimeTypeLength = data.readInt();
    String mimeTyp = data.readString(mimeTypeLength, Charsets2.US_ASCII);
    // Only this path normalizes the MIME type; the Parcel constructor keeps the string as written.
    String mimeType = MimeTypes.normalizeMimeType(mimeTyp);
    int descriptionLength = data.readInt();
    String description = data.readString(descriptionLength, Charsets2.UTF_8);
    int width = data.readInt();
    int height = data.readInt();
    int colorDepth = data.readInt();
    int colorCount = data.readInt();
    int dataLength = data.readInt();
    // The array is sized by the length just read, so a negative length throws
    // NegativeArraySizeException.
    byte[] pictureData = new byte[dataLength];
    data.readBytes(0, dataLength, pictureData);
    return new Picture(pictureType, mimeType, description, width, height, colorDepth, colorCount, pictureData);
  }

  @Override
  public final void populateMediaMetadata(MediaMetadata.Builder builder) {
    builder.setArtworkData(pictureType, data);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    Picture other = (Picture) obj;
    return pictureType == other.pictureType && mimeType.equals(other.mimeType) && description.equals(other.description)
        && width == other.width && height == other.height && colorDepth == other.colorDepth
        && colorCount == other.colorCount && Arrays.equals(data, other.data);
  }

  @Override
  public final int hashCode() {
    // Fields are folded in the same order equals compares them, each step multiplying by 31, and
    // the data's content hash is added last, so equal pictures hash alike.
    int result = ((((HashCodes.add(HashCodes.add((527 + pictureType) * 31, 31, mimeType), 31, description) + width) * 31
        + height) * 31 + colorDepth) * 31 + colorCount) * 31;
    return Arrays.hashCode(data) + result;
  }

  @Override
  public final String toString() {
    // Only MIME type and description appear; sizes and data are left out.
    return "Picture: mimeType=" + mimeType + ", description=" + description;
  }

  // Parcelable implementation.
  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The write order must match the Parcel constructor's read order: int, two strings, four ints,
    // then the byte array.
    dest.writeInt(pictureType);
    dest.writeString(mimeType);
    dest.writeString(description);
    dest.writeInt(width);
    dest.writeInt(height);
    dest.writeInt(colorDepth);
    dest.writeInt(colorCount);
    dest.writeByteArray(data);
  }

  public static final Parcelable.Creator<Picture> CREATOR
      = new Parcelable.Creator<Picture>() {

    @Override
    public Picture createFromParcel(Parcel in) {
      // Delegates to the Parcel constructor, which reads the fields back in writeToParcel's order.
      return new Picture(in);
    }

    @Override
    public Picture[] newArray(int size) {
      return new Picture[size];
    }
  };

  public Picture(Parcel in) {
    pictureType = in.readInt();
    String mimeTypeValue = in.readString();
    int sdkInt = BinarySearchUtil.SDK_INT;
    mimeType = mimeTypeValue;
    description = in.readString();
    width = in.readInt();
    height = in.readInt();
    colorDepth = in.readInt();
    colorCount = in.readInt();
    data = in.createByteArray();
  }
}
