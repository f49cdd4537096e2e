/*
 * Function that returns the gauge of a GaugeSource; other inputs throw ClassCastException.
 */
package unnamed;

public final class GaugeDataExtractor implements Function1 {
    public static final GaugeDataExtractor INSTANCE = new GaugeDataExtractor();

    @Override
    public final Object invoke(Object obj) {
        return ((GaugeSource) obj).getGauge();
    }
}
