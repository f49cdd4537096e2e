/*
 * Base for factories that build an android.graphics.Path from a pivot point, a scale and a
 * rotation in degrees.
 */
package unnamed;

import android.graphics.Path;

public abstract class PathFactory {
  public PathFactory() {
  }

  public abstract Path create(float pivotX, float pivotY, float scale, float rotationAngleDegrees);

  /**
   * The int argument is ignored; this constructor does the same as the no-argument one.
   */
  public PathFactory(int i) {
  }
}
