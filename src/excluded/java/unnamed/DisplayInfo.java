package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.util.Size;
import android.view.Display;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;

import java.util.Locale;

public final class DisplayInfo {

  public static final Size MAX_PREVIEW_SIZE = new Size(1920, 1080);

  public static final Size MIN_SIZE = new Size(320, 240);

  public static final Size DEFAULT_SIZE = new Size(640, 480);

  public static volatile DisplayInfo instance;

  public volatile Size cachedSize = null;

  public static final Object LOCK = new Object();

  public final DisplayManager displayManager;

  public final CropQuirkHolder cropQuirks = new CropQuirkHolder();
  public final ObjectHolder smallDisplayQuirks = new ObjectHolder(1);

  public DisplayInfo(Context context) {
    displayManager =
            (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
  }

  /**
   * Returns the global single {@link DisplayInfo} instance.
   */
  public static DisplayInfo getInstance(Context context) {
    if (instance == null) {
      synchronized (LOCK) {
        if (instance == null) {
          instance = new DisplayInfo(context);
        }
      }
    }
    return instance;
  }

  /**
   * Returns the largest {@link Display} from the input {@link Display} array.
   *
   * @param displays       {@link Display} arrays that we are going to choose from.
   * @param ignoreOffScreenDisplays {@code true} if we are looking for on-screen Display.
   * @return {@code null} if an on-screen Display cannot be found; or the largest on-screen
   * Display.
   */
  public static Display findLargestDisplay(Display[] displays, boolean ignoreOffScreenDisplays) {
    Display maxSizeDisplay = null;
    int maxDisplaySize = -1;

    for (Display display : displays) {
      if (ignoreOffScreenDisplays && display.getState() == Display.STATE_OFF) {
        continue;
      }

      Point outPoint = new Point();
      display.getRealSize(outPoint);
      int displaySize = outPoint.x * outPoint.y;

      if (displaySize > maxDisplaySize) {
        maxDisplaySize = displaySize;
        maxSizeDisplay = display;
      }
    }

    return maxSizeDisplay;
  }

  public final Size computeSize() {
    Point point = new Point();
    getDisplay(false).getRealSize(point);

    Size displaySize = new Size(point.x, point.y);

    // Override with a hardcoded default size when the real display size is small.
    if (displaySize.getHeight() * displaySize.getWidth() < ResolutionPresets.area(MIN_SIZE)) {
      Size hardcodedSize = smallDisplayQuirks.value != null
              ? (Size) SmallDisplaySizeQuirk.MODEL_DISPLAY_SIZES.get(Build.MODEL.toUpperCase(Locale.US)) : null;
      if (hardcodedSize != null) {
        displaySize = hardcodedSize;
      } else {
        displaySize = DEFAULT_SIZE;
      }
    }

    // Use landscape orientation by swapping width and height
    if (displaySize.getHeight() > displaySize.getWidth()) {
      Size swapSize = new Size(displaySize.getHeight(), displaySize.getWidth());
      displaySize = swapSize;
    }

    // Don't make resolution greater than max preview limit when the real display size is
    // larger.
    if (displaySize.getHeight() * displaySize.getWidth()
            > MAX_PREVIEW_SIZE.getHeight() * MAX_PREVIEW_SIZE.getWidth()) {
      displaySize = MAX_PREVIEW_SIZE;
    }

    // Reselect to the crop compatible size when it is larger than the retrieved size.
    if (cropQuirks.quirk != null) {
      Size compatibleSize = ExtraCroppingQuirk.getCompatibleSize(SurfaceSpec.ConfigType.PRIV);
      // Make sure compatibleSize is not null and compatibleSize is larger than
      // displaySize.
      if (compatibleSize != null
              && compatibleSize.getHeight() * compatibleSize.getWidth()
              > displaySize.getHeight() * displaySize.getWidth()) {
        return compatibleSize;
      }
    }

    return displaySize;
  }

  // The resolution is computed once and cached
  public final Size getCachedSize() {
    if (cachedSize != null) {
      return cachedSize;
    }
    cachedSize = computeSize();
    return cachedSize;
  }

  // Returns current {@link Display}.
  public final Display getDisplay(boolean ignoreOffScreenDisplay) {
    Display[] displays = displayManager.getDisplays();
    if (displays.length == 1) {
      // A single display is returned directly.
      return displays[0];
    }

    // When there are several displays, we return the on-screen display with
    // largest
    // display size.
    Display defaultDisplay = findLargestDisplay(displays, ignoreOffScreenDisplay);
    if (defaultDisplay == null && ignoreOffScreenDisplay) {
      defaultDisplay = findLargestDisplay(displays, false);
    }

    if (defaultDisplay != null) {
      return defaultDisplay;
    }

    throw new IllegalArgumentException("No display can be found from the input display manager!");
  }
}
