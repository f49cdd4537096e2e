/*
 * A JSON object value whose identity is its children map: equals and hashCode both delegate to
 * children, so two objects with equal maps are equal and hash alike.
 */
package unnamed;

public final class JsonObjectValue3 extends JsonValueBase {

    public final InsertionOrderedMap<String, JsonValueBase> children;

    public JsonObjectValue3() {
        this.children = new InsertionOrderedMap<>(false);
    }

    @Override
    public boolean equals(Object o) {
        return o == this 
               || o instanceof JsonObjectValue3 
                  && ((JsonObjectValue3) o).children.equals(this.children);
    }

    @Override
    public int hashCode() {
        return this.children.hashCode();
    }
}
