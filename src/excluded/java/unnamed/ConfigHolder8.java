/*
 * Wraps a LoadCallback, passes its target to the DelegatingStateWrapper parent, and exposes its
 * tree, repository and variables fields. Each accessor calls LoadCallback.checkPresent on the
 * value before returning it.
 */
package unnamed;

public class ConfigHolder8 extends DelegatingStateWrapper {
    public final LoadCallback target2;

    public ConfigHolder8(final LoadCallback target2) {
        // target2 must be non-null, since its target field is read before anything is stored.
        super(target2.target);
        this.target2 = target2;
    }

    public final Tree requireTree() {
        final Tree tree = this.target2.tree;
        LoadCallback.checkPresent(tree);
        return tree;
    }

    public final Repository requireEvents() {
        final Repository repository = this.target2.repository;
        LoadCallback.checkPresent(repository);
        return repository;
    }

    public final VariableStore requireMeta() {
        final VariableStore variables = this.target2.variables;
        LoadCallback.checkPresent(variables);
        return variables;
    }
}
