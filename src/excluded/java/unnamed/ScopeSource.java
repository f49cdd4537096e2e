/*
 * Supplies the current ExecutionContext and creates a ContextScope for a given context.
 */
package unnamed;

public interface ScopeSource {

	ExecutionContext current();

	ContextScope createContext(ExecutionContext paramContext);
}
