/*
 * Adapts a no-argument ActionCallback to ChangeSource. Each invoke rejects a null item, then runs
 * the action without using the item.
 */
package unnamed;

public final class ChangeListener2 implements ChangeSource {

    public final ActionCallback action;

    public ChangeListener2(ActionCallback action) {
        this.action = action;
    }

    @Override
    public final void invoke(LinkItem it) {
        ParameterChecks.checkNotNullParameter(it, "it");
        this.action.invoke();
    }
}
