/*
 * Runs one of four deferred tasks on the payload when invoke is called, chosen by kind. Kind 0
 * hashes a String-keyed map, kind 1 wraps a type variable's upper bounds, kind 2 resolves a
 * class's type parameters, and any other kind collects package fragments from resolver state. The
 * payload's runtime type must match the kind, or the cast throws ClassCastException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class DeferredComputation implements uE0{
    /**
     * Selects the branch of invoke; every value other than 0, 1 and 2 falls to the default branch.
     */
    public final int kind;
    public final Object payload;
    public DeferredComputation(int kind, Object payload){
        this.kind = kind;
        this.payload = payload;
    }
    @Override
    public final Object invoke(){
        switch(kind){
            case 0: {
                Map<?, ?> data = (Map) this.payload;
                int result = 0;
                for(Map.Entry<?, ?> entry : data.entrySet()){
                    String key = (String)entry.getKey();
                    Object value = entry.getValue();
                    // Each entry adds the value's hash XOR 127 times the key's hash. Arrays hash
                    // by contents through Arrays.hashCode, so equal arrays give equal sums, and
                    // addition makes the total independent of iteration order, with int overflow
                    // wrapping. Example: key "a" (hash 97) with Integer 5 gives 12319 ^ 5 = 12314.
                    // A null value throws NullPointerException, and a non-String key throws
                    // ClassCastException.
                    result += ((value instanceof boolean[] ? Arrays.hashCode((boolean[]) value) :
                            value instanceof char[] ? Arrays.hashCode((char[]) value) :
                            value instanceof byte[] ? Arrays.hashCode((byte[]) value) :
                            value instanceof short[] ? Arrays.hashCode((short[]) value) :
                            value instanceof int[] ? Arrays.hashCode((int[]) value) :
                            value instanceof float[] ? Arrays.hashCode((float[]) value) :
                            value instanceof long[] ? Arrays.hashCode((long[]) value) :
                            value instanceof double[] ? Arrays.hashCode((double[]) value) :
                            value instanceof Object[] ? Arrays.hashCode((Object[]) value) :
                            value.hashCode())) ^ (key.hashCode() * 127);
                }
                return result;
            }
            case 1: {
                TypeVariableHolder holder = (TypeVariableHolder) this.payload;
                List<UpperBound> bounds = holder.typeVariable.getUpperBounds();
                H01.L(bounds, "getUpperBounds(...)");
                Iterable<UpperBound> boundIterable = bounds;
                // The initial capacity comes from CollectionUtils.sizeOrDefault with 10 as its
                // second argument. Each bound becomes one UpperBoundWrapper in iteration order, so
                // the result keeps the order of getUpperBounds.
                Collection wrappers = new ArrayList(CollectionUtils.sizeOrDefault(boundIterable, 10));
                Iterator boundIterator = boundIterable.iterator();

                while(boundIterator.hasNext()) {
                    UpperBound bound = (UpperBound) boundIterator.next();
                    wrappers.add(new UpperBoundWrapper(bound, null));
                }
                return wrappers;
            }
            case 2: {
                ClassContext context = (ClassContext) payload;
                Iterable<TypeParameterInfo> parameters = context.declaringClass.getTypeParameters();
                Collection resolvedParameters = new ArrayList(CollectionUtils.sizeOrDefault((Iterable)parameters, 10));
                Iterator parameterIterator = ((Iterable)parameters).iterator();

                while(parameterIterator.hasNext()) {
                    TypeParameterInfo parameter = (TypeParameterInfo) parameterIterator.next();
                    ResolvedParameter resolved = context.resolverContext.typeParameterResolver.resolve(parameter);
                    // Every type parameter of the declaring class must resolve; a null result
                    // aborts the whole list with an AssertionError instead of returning a partial
                    // list.
                    if (resolved == null) {
                        throw new AssertionError("Parameter " + parameter + " surely belongs to class " + context.declaringClass + ", so it must be resolved");
                    }

                    resolvedParameters.add(resolved);
                }

                return resolvedParameters;
            }
            default: {
                LazyContext lazyContext = (LazyContext) payload;
                ResolverState resolverState = lazyContext.resolverState;
                // ensureResolved runs before lazyValue is read, so fragments for the payload's
                // packageKey are collected from resolved state.
                resolverState.ensureResolved();
                return ComposeVisibilityHelper.collectPackageFragments((LazyValue)resolverState.lazyValue.getValue(), lazyContext.packageKey);
            }
        }
    }
}
