/*
 * A one-argument function whose kind, fixed at construction, picks one of three jobs on the
 * receiver: kind 0 filters and stores a classifier's supertypes, kind 1 closes a Cursor, and any
 * other kind computes the erased upper bound of a type parameter. The receiver and argument are
 * cast to the types each branch needs, so a kind paired with the wrong receiver fails with
 * ClassCastException. The erasure branch walks the type parameters reachable from the parameter's
 * default type, builds a substitution from them, and applies it to the parameter's declared upper
 * bounds.
 */
package unnamed;

import android.database.Cursor;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DispatchingFunction6 implements wE0 {
    public final int kind;
    public final Object receiver;

    @Override
    public final Object invoke(Object arg0) {
        switch (this.kind) {
            case 0:
                {
                    AUx.SupertypesHolder supertypesHolder = (AUx.SupertypesHolder) arg0;
                    H01.F(supertypesHolder, "supertypes");
                    // The collection checked after filterSupertypes is the same object passed into
                    // it, so its state after that call decides whether the default supertype is
                    // used.
                    AUx classifier = (AUx) this.receiver;
                    SupertypesAdjuster supertypeConstructor = classifier.getSupertypeConstructor();
                    SupertypeNeighborsFunction neighbors = new SupertypeNeighborsFunction(2, classifier);
                    SupertypeLoopFunction loopReporter = new SupertypeLoopFunction(0, classifier);
                    Collection collection = supertypesHolder.allSupertypes;
                    supertypeConstructor.filterSupertypes(classifier, collection, neighbors, loopReporter);
                    List list = null;
                    // With no supertypes left, falls back to a one-element list of the default
                    // supertype, or to the empty list when there is none.
                    if (collection.isEmpty()) {
                        UpperBound upperBound = classifier.getDefaultSupertype();
                        List defaultList = null;
                        if (upperBound != null) {
                            defaultList = LocaleLists.listOf(upperBound);
                        }
                        collection = (Collection) (defaultList == null ? EmptyListValue.INSTANCE : defaultList);
                    }
                    if (collection instanceof List) {
                        list = (List) collection;
                    }
                    // A List is passed on as is; any other collection is first copied into a list.
                    List<UpperBound> processed = classifier.processSupertypes(list == null ? CollectionUtils.toList((Iterable) collection) : list);
                    H01.F(processed, "<set-?>");
                    supertypesHolder.processedSupertypes = processed;
                    return HT2.C;
                }

            case 1:
                ((Cursor) this.receiver).close();
                return HT2.C;

            default:
                {
                    UpperBoundEraser.ErasureKey computed = (UpperBoundEraser.ErasureKey) arg0;
                    LR2 typeParameter2 = computed.typeParameter;
                    UpperBoundEraser typeParameter = (UpperBoundEraser) this.receiver;
                    N21 javaTypeAttributes = computed.attributes;
                    Set<LR2> existingUpperBounds = javaTypeAttributes.Code();
                    UpperBound result;
                    // When the attributes' set already contains this parameter's Code(), the
                    // default erasure is returned without visiting its bounds.
                    if (existingUpperBounds != null && existingUpperBounds.contains(typeParameter2.Code())) {
                        result = typeParameter.getDefaultErasure(javaTypeAttributes);
                    } else {
                        ls2 defaultType = typeParameter2.m();
                        H01.L(defaultType, "getDefaultType(...)");

                        LinkedHashSet visitedTypeParameters = new LinkedHashSet<>();
                        TypeParameterCollector.collect(defaultType, defaultType, visitedTypeParameters, existingUpperBounds);

                        // Capacity comes from sizeOrDefault of the visited set, with 10 as its
                        // default, and is raised to at least 16: a computed 5 becomes 16, a
                        // computed 24 stays 24.
                        int computedValueCount = MapSizing.capacityFor(ListUtils2.sizeOrDefault(visitedTypeParameters, 10));
                        int i = 16;
                        if (computedValueCount >= 16) {
                            i = computedValueCount;
                        }
                        Map typeProjectionMap = new LinkedHashMap<>(i);
                        for (LR2 currentParameter : (LinkedHashSet<LR2>) visitedTypeParameters) {
                            QR2 projection;
                            // Parameters already in the bound set become star projections instead
                            // of being erased.
                            if (existingUpperBounds != null && existingUpperBounds.contains(currentParameter)) {
                                projection = StarProjections.create(currentParameter, javaTypeAttributes);
                            } else {
                                H01.F(typeParameter2, "typeParameter");

                                Set updatedSet;
                                // Other parameters are erased with attributes whose B set gains
                                // typeParameter2, or starts as just typeParameter2 when B is null.
                                Set<LR2> set2 = javaTypeAttributes.B;
                                if (set2 != null) {
                                    updatedSet = SetOperations.plus(set2, typeParameter2);
                                } else {
                                    updatedSet = SharedHelpers.setOf(typeParameter2);
                                }

                                N21 updatedAttributes = N21.C(javaTypeAttributes, null, false, updatedSet, null, 47);
                                UpperBound record = typeParameter.eraseUpperBound(currentParameter, updatedAttributes);
                                projection = typeParameter.projectionComputer.computeProjection(currentParameter, javaTypeAttributes, typeParameter, record);
                            }

                            // Entries are keyed by each parameter's c(), not by the parameter
                            // itself.
                            typeProjectionMap.put(currentParameter.c(), projection);
                        }
                        zR2.cON companion = zR2.Code;
                        BoundSubstitutor zr2 = BoundSubstitutor.create(new MapSubstitution(typeProjectionMap, false));

                        List<UpperBound> list2 = typeParameter2.getUpperBounds();
                        H01.L(list2, "getUpperBounds(...)");

                        MapKeySet3 computedSet = typeParameter.substituteUpperBounds(zr2, list2, javaTypeAttributes);
                        // Exactly one substituted bound is taken as the result, none falls back to
                        // the default erasure, and more than one throws.
                        if (!computedSet.items.isEmpty()) {
                            if (computedSet.items.count != 1) {
                                throw new IllegalArgumentException("Should only be one computed upper bound if no need to intersect all bounds");
                            }
                            result = (UpperBound) CollectionUtils.single(computedSet);
                        } else {
                            result = typeParameter.getDefaultErasure(javaTypeAttributes);
                        }
                    }
                    return result;
                }
        }
    }

    public DispatchingFunction6(int kind, Object obj) {
        this.kind = kind;
        this.receiver = obj;
    }
}
