/*
 * Builds a list from the config's container when invoked. A missing container and a null result
 * both fall back to ok0.C.
 */
package unnamed;

import java.util.List;

public final class ListSupplier implements uE0 {
    public final oo1 owner;
    public final IF0.lPt7 pair;
    public final df context;

    public ListSupplier(oo1 config, IF0.lPt7 item, df context) {
        this.owner = config;
        this.pair = item;
        this.context = context;
    }

    public final Object invoke() {
        oo1 config = this.owner;
        V02 container = config.C(config.C.Z);
        // The lookup result is cast to Iterable and passed to JO.V0.
        List list = container == null ? null : JO.V0(
            (Iterable) config.C.C.F
                .Z(container, this.pair, this.context));
        return list == null ? ok0.C : list;
    }
}
