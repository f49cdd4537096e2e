/*
 * Supplier whose createResult ignores its flag and returns ok0.C paired with false every time.
 */
package unnamed;

public final class ConstantResultFactory extends ModuleName.BaseSupplier<Object> {
    public ConstantResultFactory(ModuleName moduleName, uE0 supplier) {
        super(moduleName, supplier);
    }

    @Override
    public final ModuleName.ResultPair<Object> createResult(boolean z) {
        ok0 emptyList = ok0.C;
        return new ModuleName.ResultPair<>(emptyList, false);
    }
}
