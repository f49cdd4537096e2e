/*
 * Holds one extension source under the name textMapPropagator and shows it in toString; INSTANCE
 * is a shared instance built from DefaultExtensionSource.INSTANCE.
 */
package unnamed;

public final class DefaultContextPropagators implements ContextPropagators {

  public static final DefaultContextPropagators INSTANCE =
      new DefaultContextPropagators(DefaultExtensionSource.INSTANCE);

  public final ExtensionSource textMapPropagator;

  public DefaultContextPropagators(ExtensionSource textMapPropagator) {
    this.textMapPropagator = textMapPropagator;
  }

  @Override
  public final String toString() {
    return "DefaultContextPropagators{"
        + "textMapPropagator="
        + textMapPropagator
        + "}";
  }
}
