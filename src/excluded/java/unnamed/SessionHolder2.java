package unnamed;

/**
 * FunctionDescriptor2 that also exposes a RequestConfig through getSession.
 */
public interface SessionHolder2 extends FunctionDescriptor2 {
    RequestConfig getSession();
}
