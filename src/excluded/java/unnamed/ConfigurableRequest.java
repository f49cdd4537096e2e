/*
 * Request descriptor that can yield a request with options applied and exposes its settings,
 * enabled flag and state.
 */
package unnamed;

public interface ConfigurableRequest extends FunctionDescriptor2{

    ConfigurableRequest withOptions(RequestOptions apply);

    RequestSettings getSettings();

    boolean isEnabled();

    FunctionDescriptor getState();
}
