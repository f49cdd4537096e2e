/*
 * Computes one of three lazily requested results from the target object, chosen by kind. Kind 0
 * turns a source's command members into Type wrappers, and kind 1 delegates to ResultFactory. Any
 * other kind builds a name-to-value map from a property model. Each invoke recomputes its result,
 * and nothing is cached here.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class LazyResultProvider implements Function0 {
    public final int kind;
    public final Object target;

    public LazyResultProvider(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Keeps members that are not ignored, then only those that are FunctionDescriptors
                // with a resolvable Java class; all others are dropped, so empty or all-ignored
                // input gives an empty list.
                Iterable iterable = (Iterable) ScopeRunner.Defaults.execute(((Type.Source) obj).getQuery().getCommands(), null, 3);
                ArrayList arrayList = new ArrayList();
                for (Object obj2 : iterable) {
                    if (!ClassIdMapper.isIgnored((Member2) obj2)) {
                        arrayList.add(obj2);
                    }
                }
                ArrayList arrayList2 = new ArrayList();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    Member2 member2 = (Member2) it.next();
                    FunctionDescriptor functionDescriptor = member2 instanceof FunctionDescriptor ? (FunctionDescriptor) member2 : null;
                    Class javaClass = functionDescriptor != null ? ReflectionUtils.getJavaClass(functionDescriptor) : null;
                    Type type = javaClass != null ? new Type<>(javaClass) : null;
                    if (type != null) {
                        arrayList2.add(type);
                    }
                }
                return arrayList2;
            case 1:
                return ResultFactory.create((ResultModel.Companion) obj, false);
            default:
                PersistablePropertyModel persistablePropertyModel = (PersistablePropertyModel) obj;
                Iterable iterable2 = persistablePropertyModel.descriptor.getMembers();
                ArrayList arrayList3 = new ArrayList();
                for (Object obj3 : iterable2) {
                    NamedItem2 namedItem2 = (NamedItem2) obj3;
                    Key2 name = namedItem2.getName();
                    // Unnamed members fall back to the default key, and members without a value
                    // are skipped; for example, members a with value v, unnamed with w and b with
                    // none yield pairs (a, v) and (DEFAULT_KEY, w).
                    if (name == null) {
                        name = KeyDefaults.DEFAULT_KEY;
                    }
                    ValueHolder5 valueFor = persistablePropertyModel.getValueFor(namedItem2);
                    Pair2 pair = valueFor != null ? new Pair2(name, valueFor) : null;
                    if (pair != null) {
                        arrayList3.add(pair);
                    }
                }
                return MapUtils.toMap(arrayList3);
        }
    }
}
