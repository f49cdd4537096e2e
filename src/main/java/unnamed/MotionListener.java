/*
 * Callback contract receiving a long timestamp with an array of float values, plus a flush signal.
 */
package unnamed;

public interface MotionListener {
  void onMotion(long timestampMicros, float[] sensorValues);

  void onFlush();
}
