/*
 * Function object whose fixed mode picks one of three mappings. A class maps to a type created
 * from its Kotlin class reference with empty lists, built-ins map to their return type, and a
 * container maps to its item count.
 */
package unnamed;

public final class MappingFunction3 implements Function1 {
    public static final MappingFunction3 CLASS_MAPPER = new MappingFunction3(0);
    public static final MappingFunction3 TYPE_MAPPER = new MappingFunction3(1);
    public static final MappingFunction3 SIZE_MAPPER = new MappingFunction3(2);
    /**
     * Set once at construction; 0 and 1 select the first two mappings, and any other value selects
     * the item count.
     */
    public final int mode;

    public MappingFunction3(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                Class cls = (Class) obj;
                ClassRefFactory factory = ClassReflection.FACTORY;
                Intrinsics.F(cls, "it");
                KotlinClassRef classRef = ClassReflection.getKotlinClass(cls);
                EmptyList list = EmptyList.C;
                return TypeFactory.createType(classRef, list, true, list);
            case 1:
                BuiltIns builtIns = (BuiltIns) obj;
                ReturnTypeRule.UnitReturnRule rule = ReturnTypeRule.UnitReturnRule.UNIT_RULE;
                Intrinsics.F(builtIns, "<this>");
                return builtIns.getReturnType();
            default:
                Container container = (Container) obj;
                Intrinsics.F(container, "it");
                // Boxed as an Integer because invoke returns Object.
                return Integer.valueOf(container.items.size());
        }
    }
}
