// Why it waits: it builds GratuityBottomSheet over a child scope (NetworkClientDefaults.createWithDefaults with SwitchLambda5
// case 2, pending) and reads GratuityBottomSheet.paramsDelegates, in no file. Its job stands inline in
// BottomSheetStackDelegate's Action4.Gratuity branch; the build's sheet takes its resolver's pieces (ValueFactory,
// PriceFormatter, resources) directly.
package unnamed;

import android.content.res.Resources;
import android.view.ViewGroup;

public final class ViewBinderFunction implements SingleArgFunction {
    public final NetworkClient loader;
    public final SheetModelProvider provider;
    public final ContextHolder holder;

    public ViewBinderFunction(NetworkClient networkClient, SheetModelProvider sheetModelProvider, ContextHolder contextHolder) {
        this.loader = networkClient;
        this.provider = sheetModelProvider;
        this.holder = contextHolder;
    }

    @Override public final Object invoke(Object obj) {
        ViewGroup parent = (ViewGroup) obj;
        NullCheck.requireParameter(parent, "");
        Object actionUiDatasourceFactory = GratuityBottomSheet.paramsDelegates;
        Resources resources = this.holder.context.getResources();
        NullCheck.requireExpression(resources, "getResources(...)");
        return new GratuityBottomSheet(parent,
            NetworkClient.NetworkClientDefaults.createWithDefaults(this.loader, new SwitchLambda5(this.provider, 2, resources), 1)
        );
    }
}
