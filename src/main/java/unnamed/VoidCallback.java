/*
 * A show/hide callback pair; NO_OP is a shared instance whose two methods do nothing.
 */
package unnamed;

public interface VoidCallback {

    public static final VoidCallback NO_OP = new VoidCallback() {

        @Override
        public final void onShow() {
        }

        @Override
        public final void onHide() {
        }

    };
    void onShow();
    void onHide();
}
