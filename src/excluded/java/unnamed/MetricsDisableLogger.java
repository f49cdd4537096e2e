/*
 * Logs a warning that HTTP client metrics are being disabled. The message names the builder's
 * class and the AdviceCapable interface that this class does not implement.
 */
package unnamed;

import java.util.function.BiConsumer;
import java.util.logging.Level;

public final class MetricsDisableLogger implements BiConsumer {
  @Override
  public final void accept(Object obj, Object obj2) {
    String str = (String) obj;
    ChainBuilder builder = (ChainBuilder) obj2;
    Level level = Level.WARNING;
    Class<?> cls = builder.getClass();
    // java.util.logging fills {0} from the first element in both places it appears, so "http
    // client" is printed twice.
    Object[] objArr = {"http client", cls.getName(), AdviceCapable.class.getName()};
    NoOpListeners.LOG.log(level, "Disabling {0} metrics because {1} does not implement {2}. This prevents using metrics advice, which could result in {0} metrics having high cardinality attributes.", objArr);
  }
}
