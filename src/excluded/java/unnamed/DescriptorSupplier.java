/*
 * Lazily computes one of three values chosen by caseIndex, casting the stored target to the type
 * that case expects, so a mismatched target fails with ClassCastException. Index 0 builds a
 * constructor descriptor for a deserialized class, index 1 builds member indexes for a class
 * context, and any other index builds a package value from a lazy context.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class DescriptorSupplier implements ValueFactory {
    public final int caseIndex;
    public final Supplier3 target;

    public DescriptorSupplier(Supplier3 supplier, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = supplier;
    }

    @Override
    public final Object invoke() {
        Supplier3 supplier3 = this.target;
        switch (this.caseIndex) {
            case 0: {
                DeserializedClass deserializedClass = (DeserializedClass) supplier3;
                boolean inner = deserializedClass.kind.isInner();
                // For kinds that are not inner, the first listed constructor whose version fails
                // the predicate wins and is resolved with true; if none qualifies the result is
                // null.
                if (!inner) {
                    List<SettingsMessage12> constructors = deserializedClass.proto.constructorList;
                    SettingsMessage12 proto = null;
                    for (SettingsMessage12 candidate : constructors) {
                        if (!PickerSettings.predicate.test(candidate.version)) {
                            proto = candidate;
                            break;
                        }
                    }
                    if (proto != null) {
                        return deserializedClass.context.resolver.createConstructor(proto, true);
                    } else {
                        return null;
                    }
                }
                CompletionListener4.Mode mode = CompletionListener4.DEFAULT_MODE;
                // Otherwise a DECLARATION-kind constructor is built from the class itself with
                // empty annotations, then given an empty list and an access level chosen below.
                ConstructorHandle constructor = new ConstructorSupport.Impl(deserializedClass, null, AnnotationSet.Empty.INSTANCE, true, CallableMember.Kind.DECLARATION, mode);
                List emptyList = Collections.emptyList();
                int flags = ClassIdMapper.flags;
                ClassCategory enumCategory = ClassCategory.ENUM_CLASS;
                ClassCategory kind = deserializedClass.kind;
                AccessLevel accessLevel;
                // Enum and inner kinds take the primary level; other kinds take primary for
                // annotation classes, secondary for value classes and tertiary otherwise.
                if (enumCategory != kind && !kind.isInner()) {
                    if (ClassIdMapper.isAnnotationClass(deserializedClass)) {
                        accessLevel = DefaultTypes.primary;
                        // Each chosen level must be non-null; if not, reportNull receives a code
                        // distinct to that branch and throw null raises NullPointerException.
                        if (accessLevel == null) {
                            ClassIdMapper.reportNull(51);
                            throw null;
                        }
                    } else if (ClassIdMapper.isValueClass(deserializedClass)) {
                        accessLevel = DefaultTypes.secondary;
                        if (accessLevel == null) {
                            ClassIdMapper.reportNull(52);
                            throw null;
                        }
                    } else {
                        accessLevel = DefaultTypes.tertiary;
                        if (accessLevel == null) {
                            ClassIdMapper.reportNull(53);
                            throw null;
                        }
                    }
                } else {
                    accessLevel = DefaultTypes.primary;
                    if (accessLevel == null) {
                        ClassIdMapper.reportNull(49);
                        throw null;
                    }
                }
                constructor.initialize(emptyList, accessLevel);
                // Visibility is copied from the class only after initialize has set the list and
                // access level.
                constructor.setVisibility(deserializedClass.visibility());
                return constructor;
            }
            case 1:
                return MemberIndexes.create((ClassContext) supplier3);
            default: {
                LazyContext lazyContext = (LazyContext) supplier3;
                ResolverState resolverState = lazyContext.resolverState;
                // ensureComputed runs before the lazy value is read, and that value is cast to
                // LazyValue for PackageUtils.build.
                resolverState.ensureComputed();
                return PackageUtils.build((LazyValue) resolverState.lazy.getValue(), lazyContext.context);
            }
        }
    }
}
