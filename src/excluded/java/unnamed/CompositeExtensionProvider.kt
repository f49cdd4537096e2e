/*
 * Implements ExtensionProvider by sending each call to every provider in a list. Add-methods let
 * each provider append into the caller's list, name queries join all results into a new ArrayList,
 * and filterProperty passes the descriptor through each provider in turn. The list is empty, so
 * add-methods leave the list unchanged, name queries return empty lists, and filterProperty
 * returns its input.
 */
package unnamed

import java.util.ArrayList

class CompositeExtensionProvider : ExtensionProvider {
    // No providers are registered, so every call delegates to an empty list.
    private val providers: List<ExtensionProvider>
        get() = emptyList()

    override fun addFunctions(thisDescriptor: ClassContext, name: Name, list: ArrayList<Any?>, c: ScopeHolder) =
        providers.forEach { it.addFunctions(thisDescriptor, name, list, c) }

    /**
     * flatMapTo keeps duplicate names, so two providers reporting the same name give it twice.
     */
    override fun getFunctionNames(thisDescriptor: ClassContext, c: ScopeHolder): ArrayList<Any?> =
        providers.flatMapTo(ArrayList()) { it.getFunctionNames(thisDescriptor, c) }

    override fun addNestedClasses(thisDescriptor: FunctionDescriptor, list: ArrayList<Any?>, c: ScopeHolder) =
        providers.forEach { it.addNestedClasses(thisDescriptor, list, c) }

    override fun addConstructors(thisDescriptor: FunctionDescriptor, name: Name, constructors: ConstructorList, c: ScopeHolder) =
        providers.forEach { it.addConstructors(thisDescriptor, name, constructors, c) }

    /**
     * Each provider gets the previous provider's output, so provider order decides the result.
     * With no providers, the given descriptor comes back unchanged.
     */
    override fun filterProperty(thisDescriptor: FunctionDescriptor, propertyDescriptor: PropertyDescriptor, c: ScopeHolder) =
        providers.fold(propertyDescriptor) { property, ext -> ext.filterProperty(thisDescriptor, property, c) }

    override fun getPropertyNames(thisDescriptor: FunctionDescriptor, c: ScopeHolder): ArrayList<Any?> =
        providers.flatMapTo(ArrayList()) { it.getPropertyNames(thisDescriptor, c) }

    override fun getNestedClassNames(thisDescriptor: FunctionDescriptor, c: ScopeHolder): ArrayList<Any?> =
        providers.flatMapTo(ArrayList()) { it.getNestedClassNames(thisDescriptor, c) }

    override fun addPropertiesByName(thisDescriptor: FunctionDescriptor, name: Name, list: ArrayList<Any?>, c: ScopeHolder) =
        providers.forEach { it.addPropertiesByName(thisDescriptor, name, list, c) }
}
