/*
 * Lazily computes one of several reflection values chosen by kind, casting descriptor to the type
 * that kind expects. Kind 0 turns an annotation's first argument into a one-entry map, kind 1
 * builds an annotation set with a warning note, kind 2 wraps a built constant, kind 3 resolves a
 * property by name and JVM signature, and other kinds invoke a caller. A descriptor of the wrong
 * type for its kind fails with ClassCastException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class PropertyResolver implements NoArgFunction {

    public final int kind;
    public final Object descriptor;

    public PropertyResolver(int kind, Object descriptor) {
        this.kind = kind;
        this.descriptor = descriptor;
    }

    @Override
    public final Object invoke() {
        Map map = null;
        switch (kind) {
        case 0: {
            AnnotationArgument firstArgument = ((JavaAnnotationSource) descriptor).firstArgument;
            ArgumentValue argumentValue;
            // Arrays map all their elements; a lone enum argument is wrapped in a one-element list
            // so both share mapArguments; any other argument yields no mapping.
            if (firstArgument instanceof ArrayArgument) {
                argumentValue = ArgumentValueMapper.mapArguments(((ArrayArgument) firstArgument).getElements());
            } else if (firstArgument instanceof EnumArgument) {
                argumentValue = ArgumentValueMapper.mapArguments(LocaleLists.toList(firstArgument));
            } else {
                argumentValue = null;
            }
            if (argumentValue != null) {
                MemberName key = ArgumentKeys.PRIMARY;
                map = MapFactory.mapOf(new KeyValue<>(key, argumentValue));
            }
            // With no mapped value the shared empty instance is returned, never null.
            return map == null ? EmptyEntries.INSTANCE : map;
        }
        case 2: {
            return ConstantValues.fromValue(((ConstantSource.Builder) descriptor).build());
        }
        case 1: {
            List annotationInfoList = LocaleLists.toList(PropertyInfo.create(((DescriptorHolder) descriptor).descriptor.annotations,
                    "This member is not fully supported by Kotlin compiler, so it may be absent or have different signature in next major version",
                    "", "WARNING", true));
            // An empty list gives the shared empty set rather than a new wrapper.
            return annotationInfoList.isEmpty() ? AnnotationSet.Empty.EMPTY : new ItemList(annotationInfoList);
        }
        case 3: {
            PropertyProto proto = (PropertyProto) descriptor;
            ClassContext context = proto.context;
            String name = proto.name;
            String signature = proto.signature;
            JvmSignature jvmSignature = ClassContext.INSTANCE.findSignature(signature);
            RequestConfig property;
            // When findSignature recognises the signature, its second part is parsed as a
            // local-property index in the context; a non-numeric part throws
            // NumberFormatException.
            if (jvmSignature != null) {
                final Object anyResult;
                String memberIndex = (String) jvmSignature.getParts().get(1);
                if ((anyResult = context.getLocalProperty(Integer.parseInt(memberIndex))) == null) {
                    throw new UnexpectedStateError(TextUtils2.concat3("Local property #", memberIndex, " not found in ").append(context.describe()).toString());
                }
                property = (RequestConfig) anyResult;
            } else {
                // Otherwise properties with this name are kept only if their computed JVM
                // signature equals the requested one.
                Iterable properties = (Iterable) context.getProperties(MemberName.identifier(name));
                ArrayList properties2 = new ArrayList<>();
                for (Object next : properties) {
                    if (ObjectChecks.areEqual(DescriptorUtils.getJvmSignature((RequestConfig) next).signature(), signature)) {
                        properties2.add(next);
                    }
                }
                final Object anyResult;
                if (properties2.isEmpty()) {
                    throw new UnexpectedStateError(ConcatBuilder.start("Property '", name, "' (JVM signature: ", signature, ") not resolved in ")
                            .append(context).toString());
                } else if (properties2.size() != 1) {
                    LinkedHashMap linkedHashMap = new LinkedHashMap<>();
                    for (Object candidate : properties2) {
                        MemberVisibility visibility = ((RequestConfig) candidate).getVisibility();
                        List list = (List) linkedHashMap.get(visibility);
                        if (list == null) {
                            list = new ArrayList<>();
                            linkedHashMap.put(visibility, list);
                        }
                        list.add(candidate);
                    }
                    VisibilityComparator objectArray = new VisibilityComparator(1);
                    TreeMap treeMap = new TreeMap<>(objectArray);
                    treeMap.putAll(linkedHashMap);
                    Collection collection = treeMap.values();
                    List list2 = (List) treeMap.lastEntry().getValue();
                    if (list2.size() != 1) {
                        // The error lists every property with this name, not only the signature
                        // matches, one per line.
                        String renderedSymbol = CollectionUtils2.joinToString((Iterable) context.getProperties(MemberName.identifier(name)), "\n", null, null, Renderers.DEFAULT, 30);
                        throw new UnexpectedStateError(ConcatBuilder.start("Property '", name, "' (JVM signature: ", signature, ") not resolved in ")
                                .append(context).append(':').append(renderedSymbol.length() == 0 ? " no members found" : "\n".concat(renderedSymbol)).toString());
                    }
                    anyResult = list2;
                    property = (RequestConfig) CollectionUtils2.last(anyResult);
                } else {
                    property = (RequestConfig) CollectionUtils2.single(properties2);
                }
            }
            return property;
        }
        default: {
            EmptyContext context2 = EmptyContext.INSTANCE;
            // Any unlisted kind expects a Caller and invokes it with the empty context and a null
            // argument.
            return ((Caller) descriptor).call(context2, null);
        }
        }
    }
}
