/*
 * Describes a class as a read-only view that callers query for its members, supertypes, sealed
 * subclasses and nested classes, along with its source name, visibility and boolean flags for its
 * declaration modifiers.
 */
package unnamed

import java.util.ArrayList

interface CardDescriptorSource : Navigable, Annotated, HasTypeParameters {
    fun getOptionsSources(): Collection<OptionsSource>

    fun getConstructors(): Collection<ClassConstructor>

    fun getFunctions(): ElementSequence<ClassConstructor?>

    fun getSource(): QualifiedName

    fun getNestedClassList(): ArrayList<*>?

    fun getProperties(): Collection<ClassMember?>

    fun isInline(): Boolean

    fun getVisibility(): VisibilityInfo?

    fun isData(): Boolean

    fun isExpect(): Boolean

    fun getSealedSubclasses(): Collection<TextLayoutHolder2>

    fun isFun(): Boolean

    fun isValue(): Boolean

    fun getSupertypes(): Collection<Key2?>
}
