/*
 * Decodes a Bundle into a Cue: each present key is copied into a Cue.Builder, the text is rebuilt
 * as a Spannable from a list of span bundles, and the builder is then built. The type field is
 * read only by invoke; convert, getScope and apply do not use it. Most fields are guarded by a
 * null or containsKey check, so an absent key leaves the builder's own value in place.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;

import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class SpanStateMapper implements io.sentry.auX.com9, RequestFactory, Converter3, BundleCreator, ListenerSet3.Event2 {
  public final int type;

  public SpanStateMapper(int i) {
    this.type = i;
  }

  /**
   * Adds Boolean.hashCode(z), which is 1231 for true and 1237 for false, to i and multiplies by i2
   * in int arithmetic, so large inputs wrap; for example i = 0, i2 = 31, z = true gives 1231 * 31
   * = 38161.
   */
  public static int combineHash(int i, int i2, boolean z) {
    return (Boolean.hashCode(z) + i) * i2;
  }

  /**
   * Both branches only cast the argument and call getClass, so a null argument throws
   * NullPointerException and any other type throws ClassCastException.
   */
  @Override
  public void invoke(Object o) {
    int i = this.type;
    PlayerEventListener listener = (PlayerEventListener) o;
    switch (i) {
      case 1:
        listener.getClass();
        return;
      default:
        listener.getClass();
        return;
    }
  }

  /**
   * Only the int is kept; the event info and object arguments are not stored.
   */
  public SpanStateMapper(PlayerEventListener.EventInfo eventInfo, Object obj, int i) {
    this.type = i;
  }

  @Override
  public Object convert(ScopeBinder binder) {
    return FirebaseSessionsRegistrar.F(binder);
  }

  @Override
  public ScopeType getScope() {
    return ScopeType.INTERNAL;
  }

  @Override
  public void Code(io.sentry.lpt7 options) {
  }

  @Override
  public Object apply(Object obj) {
    Bundle bundle = (Bundle) obj;
    String textKey = Cue.KEY_TEXT;
    Cue.Builder builder = new Cue.Builder();
    CharSequence charSequence = bundle.getCharSequence(Cue.KEY_TEXT);
    if (charSequence != null) {
      builder.text = charSequence;
      // The span list comes from the key named KEY_TEXT_ALIGNMENT and is read only when text was
      // found.
      ArrayList parcelableArrayList = bundle.getParcelableArrayList(Cue.KEY_TEXT_ALIGNMENT);
      if (parcelableArrayList != null) {
        Spannable spannable = SpannableString.valueOf(charSequence);
        // Each bundle describes one span: its range, flags, kind and parameters.
        Iterator iterator = parcelableArrayList.iterator();
        while (iterator.hasNext()) {
          Bundle spanBundle = (Bundle) iterator.next();
          int start = spanBundle.getInt(CustomSpanKeys.START);
          int end = spanBundle.getInt(CustomSpanKeys.END);
          int flags = spanBundle.getInt(CustomSpanKeys.FLAGS);
          // A missing type defaults to -1, which matches none of 1, 2 or 3, so that span bundle is
          // skipped, as is any other unknown type.
          int spanType = spanBundle.getInt(CustomSpanKeys.TYPE, -1);
          BaseBundle params = spanBundle.getBundle(CustomSpanKeys.PARAMS);
          if (spanType != 1) {
            if (spanType != 2) {
              if (spanType == 3) {
                spannable.setSpan(new EmptyEncoderMarker(), start, end, flags);
              }
            } else {
              // getClass throws NullPointerException when a type 2 span has no params bundle,
              // before any span is set for that entry.
              params.getClass();
              spannable.setSpan(new VersionInfo2(params.getInt(VersionInfo2.KEY_MAJOR), params.getInt(VersionInfo2.KEY_MINOR), params.getInt(VersionInfo2.KEY_PATCH)), start, end, flags);
            }
          } else {
            params.getClass();
            // A type 1 span needs its string parameter, which requireNonNull enforces, while a
            // missing int parameter reads as 0.
            spannable.setSpan(new TextLabel2(Objects.requireNonNull(params.getString(TextLabel2.ZERO_TEXT)), params.getInt(TextLabel2.ONE_TEXT)), start, end, flags);
          }
        }
        builder.text = spannable;
      }
    }
    Serializable serializable = bundle.getSerializable(Cue.KEY_LINE);
    if (serializable != null) {
      builder.textAlignment = (Layout.Alignment) serializable;
    }
    Serializable serializable2 = bundle.getSerializable(Cue.KEY_LINE_TYPE);
    if (serializable2 != null) {
      builder.multiRowAlignment = (Layout.Alignment) serializable2;
    }
    Bitmap bitmap = (Bitmap) bundle.getParcelable(Cue.KEY_LINE_ANCHOR);
    if (bitmap != null) {
      builder.bitmap = bitmap;
    } else {
      // The bytes are decoded only when no Bitmap parcelable is present, so a stored Bitmap wins;
      // undecodable bytes give a null bitmap.
      byte[] byteArray = bundle.getByteArray(Cue.KEY_MULTI_ROW_ALIGNMENT);
      if (byteArray != null) {
        builder.bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
      }
    }
    String positionKey = Cue.KEY_POSITION;
    // Position and anchor are set as a pair: with only one of the two keys present, neither field
    // changes.
    if (bundle.containsKey(positionKey)) {
      String positionAnchorKey = Cue.KEY_POSITION_ANCHOR;
      if (bundle.containsKey(positionAnchorKey)) {
        float position = bundle.getFloat(positionKey);
        int positionAnchor = bundle.getInt(positionAnchorKey);
        builder.position = position;
        builder.positionAnchor = positionAnchor;
      }
    }
    String textSizeKey = Cue.KEY_TEXT_SIZE;
    if (bundle.containsKey(textSizeKey)) {
      builder.textSizeType = bundle.getInt(textSizeKey);
    }
    String sizeKey = Cue.KEY_SIZE;
    if (bundle.containsKey(sizeKey)) {
      builder.size = bundle.getFloat(sizeKey);
    }
    String windowColorKey = Cue.KEY_WINDOW_COLOR;
    if (bundle.containsKey(windowColorKey)) {
      builder.windowColor = bundle.getInt(windowColorKey);
    }
    String verticalTypeKey = Cue.KEY_VERTICAL_TYPE;
    if (bundle.containsKey(verticalTypeKey)) {
      String bitmapHeightKey = Cue.KEY_BITMAP_HEIGHT;
      if (bundle.containsKey(bitmapHeightKey)) {
        float lineSpacing = bundle.getFloat(verticalTypeKey);
        int lineSpacingType = bundle.getInt(bitmapHeightKey);
        builder.lineSpacing = lineSpacing;
        builder.lineSpacingType = lineSpacingType;
      }
    }
    String shearDegreesKey = Cue.KEY_SHEAR_DEGREES;
    if (bundle.containsKey(shearDegreesKey)) {
      builder.shearDegrees = bundle.getFloat(shearDegreesKey);
    }
    String windowColorSetKey = Cue.KEY_WINDOW_COLOR_SET;
    if (bundle.containsKey(windowColorSetKey)) {
      builder.textSize = bundle.getFloat(windowColorSetKey);
    }
    String textSizeTypeKey = Cue.KEY_TEXT_SIZE_TYPE;
    // windowColorSet ends true only when KEY_TEXT_SIZE_TYPE is present and KEY_LINE_SPACING is
    // true; with the type key but no boolean it is set true here and reset just below.
    if (bundle.containsKey(textSizeTypeKey)) {
      builder.verticalType = bundle.getInt(textSizeTypeKey);
      builder.windowColorSet = true;
    }
    // Must stay after the block above; it also runs when the type key is absent, forcing
    // windowColorSet to false.
    if (!bundle.getBoolean(Cue.KEY_LINE_SPACING, false)) {
      builder.windowColorSet = false;
    }
    String bitmapOptionKey = Cue.KEY_BITMAP_OPTION;
    if (bundle.containsKey(bitmapOptionKey)) {
      builder.lineType = bundle.getInt(bitmapOptionKey);
    }
    String customKey = Cue.KEY_CUSTOM;
    if (bundle.containsKey(customKey)) {
      builder.lineHeight = bundle.getFloat(customKey);
    }
    Cue build = builder.build();
    return build;
  }
}
