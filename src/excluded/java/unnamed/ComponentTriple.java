/*
 * Copies the three untyped slots of a ComponentBuilder into typed final fields, casting each one,
 * so a slot of the wrong type fails with ClassCastException at construction.
 */
package unnamed;

public final class ComponentTriple {
    public final PrimaryComponent firstComponent;
    public final SecondaryComponent secondComponent;
    public final KeyHolder thirdComponent;

    public ComponentTriple(ComponentBuilder builder) {
        this.firstComponent = (PrimaryComponent) builder.first;
        this.secondComponent = (SecondaryComponent) builder.second;
        this.thirdComponent = (KeyHolder) builder.third;
    }
}
