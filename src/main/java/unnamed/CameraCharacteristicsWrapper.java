/*
 * Holds one CameraCharacteristics reference set at construction, with no behavior of its own.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

public class CameraCharacteristicsWrapper {
  public final CameraCharacteristics characteristics;

  public CameraCharacteristicsWrapper(CameraCharacteristics cameraCharacteristics) {
    this.characteristics = cameraCharacteristics;
  }
}
