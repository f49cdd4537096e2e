package unnamed;

/**
 * Measurement data that carries a single double value.
 */
public interface Exemplar extends MeasurementData {
  /** The numerical value of the measurement recorded. */
  double getValue();
}
