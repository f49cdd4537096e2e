/*
 * Detaches a death recipient from the connection's binder, then clears the binder reference and
 * the flag.
 */
package unnamed;

public final class UnlinkDeathRecipient extends y24 {
    public final zu3 holder;

    public UnlinkDeathRecipient(zu3 conn) {
        super();
        this.holder = conn;
    }

    @Override
    public final void C() {
        zu3 conn = this.holder;
        Cu3 manager = conn.C;

        manager.Code.L("unlinkToDeath");
        // This must run before g is nulled below, since it dereferences g.
        manager.g.asBinder().unlinkToDeath(manager.d, 0);
        manager = conn.C;
        manager.g = null;
        manager.a = false;
    }
}
