/*
 * Produces a value chosen by the kind fixed at construction: kind 0 yields a new DefaultValue, and
 * any other kind yields EnvironmentUrls.create().
 */
package unnamed;

public final class LazyFactory3 implements Producer {
    public final int kind;

    public LazyFactory3(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new DefaultValue();
            default:
                String str = MainApplication.APP_LAUNCH_ID;
                return EnvironmentUrls.create();
        }
    }
}
