package unnamed;

import android.view.View;

public final class ClickAction2 implements View.OnClickListener {

    public final int $r8$classId;

    public ClickAction2(int i) {
        this.$r8$classId = i;
    }

    /**
     * The id fixed at construction picks the action: 0 only touches Layout, and any other id
     * dispatches a logout.
     */
    @Override
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                // Only forced the class initialization of a class no file holds (R8's touch); nothing else.
                break;
            default:
                ActionFactory.INSTANCE.getClass();
                ActionDispatcher.Companion.dispatch(new AccountAction.Logout(true));
                break;
        }
    }
}
