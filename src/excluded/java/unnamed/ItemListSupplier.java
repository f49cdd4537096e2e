package unnamed;

// Lazily builds a list of substituted items using a type resolver
public final class ItemListSupplier implements Thunk {
    public final ItemSource source;
    public final TypeResolver resolver;

    public ItemListSupplier(ItemSource source, TypeResolver resolver) {
        this.source = source;
        this.resolver = resolver;
    }

    // invoke = create resulting list, perform substitution via resolver
    @Override
    public final Object invoke() {
        ResultList result = new ResultList<>();
        for (FunctionDescriptor2 descriptor : source.items()) {
            Object substituted = descriptor.substitute(resolver);
            result.add(substituted);
        }
        return result;
    }
}
