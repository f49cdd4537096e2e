/*
 * Indexes each BindingProvider by its runtime class in a HashMap built once from the given set. If
 * two providers share a class, only the one iterated last is kept. A null Binding or provider
 * throws NullPointerException.
 */
package unnamed;

import java.util.HashMap;
import java.util.Set;

public final class BindingMap {
    public final HashMap bindings = new HashMap<>();

    public BindingMap(Set<Binding> set) {
        for (Binding binding : set) {
            binding.getClass();
            this.bindings.put(binding.binding.getClass(), binding.binding);
        }
    }

    public static final class Binding {
        public final BindingProvider binding;

        public Binding(BindingProvider bindingProvider) {
            this.binding = bindingProvider;
        }
    }
}
