/*
 * Builds the value tree with an explicit stack of nodes. Each readValue call handles one token: it
 * pushes a container for an opened array or object and a name node for a member name, and hands
 * closes to closeNode and scalars to addValue. Both of those attach the finished value to the node
 * below. A name node always sits directly above its object until its value arrives. readValue
 * calls itself once per token until a step reports completion, at which point the single node left
 * on the stack holds the whole document.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Builds nested lists, maps and plain values from a stream of JSON tokens.
 */
public final class JsonTreeBuilder {
    /**
     * The bottom is the root. The top is the node being filled, and a JsonNameNode on top means
     * the next value belongs to the object just beneath it.
     */
    public final ArrayList<JsonNode> stack = new ArrayList();

    public interface JsonNode {
        Object getValue();
    }

    public static final class JsonNameNode implements JsonNode {
        public final String name;

        public JsonNameNode(String name) {
            this.name = name;
        }

        @Override // unnamed.JsonTreeBuilder.JsonNode
        public final Object getValue() {
            return this.name;
        }
    }

    public static final class JsonPrimitiveNode implements JsonNode {
        public final Object value;

        public JsonPrimitiveNode(Object value) {
            this.value = value;
        }

        @Override // unnamed.JsonTreeBuilder.JsonNode
        public final Object getValue() {
            return this.value;
        }
    }

    public static final class JsonArrayNode implements JsonNode {
        public final ArrayList<Object> values = new ArrayList();

        @Override // unnamed.JsonTreeBuilder.JsonNode
        public final Object getValue() {
            return this.values;
        }
    }

    public static final class JsonObjectNode implements JsonNode {
        public final HashMap<String, Object> values = new HashMap<>();

        @Override // unnamed.JsonTreeBuilder.JsonNode
        public final Object getValue() {
            return this.values;
        }
    }

    public interface JsonValueReader {
        Object read() throws IOException;
    }

    public final JsonNode top() {
        ArrayList<JsonNode> arrayList = this.stack;
        if (arrayList.isEmpty()) {
            return null;
        }
        // Gives null on an empty stack, so the instanceof tests in callers simply fail instead of
        // throwing.
        return (JsonNode) MultiHandler.fromEnd(1, arrayList);
    }

    // Pops the finished node and attaches its value to the enclosing array or object; true when only the root is left.
    public final boolean closeNode() {
        // A single remaining node is the root, so it stays on the stack and the caller stops. For
        // "[1]", the END_ARRAY close finds only the array and returns true.
        if (this.stack.size() == 1) {
            return true;
        }
        JsonNode child = top();
        pop();
        // After the child is popped, a name below it means the child was an object member, so the
        // name is popped too. For {"a":[2]} the stack holds object, name a, array; closing the
        // array puts a=[2] into the object.
        if (top() instanceof JsonNameNode) {
            JsonNameNode name = (JsonNameNode) top();
            pop();
            JsonObjectNode container = (JsonObjectNode) top();

            // If any of the three nodes is missing, the put is skipped and nothing is thrown.
            if (!(name == null || child == null || container == null)) {
                container.values.put(name.name, child.getValue());
            }
        } else if (top() instanceof JsonArrayNode) {
            JsonArrayNode container = (JsonArrayNode) top();

            if (!(child == null || container == null)) {
                container.values.add(child.getValue());
            }
        }
        return false;
    }

    public final void pop() {
        ArrayList<JsonNode> arrayList = this.stack;
        if (!arrayList.isEmpty()) {
            arrayList.remove(arrayList.size() - 1);
        }
    }

    public final void readValue(JsonInput json) throws IOException {
        ArrayList<JsonNode> arrayList = this.stack;
        boolean z = false;
        io.sentry.vendor.gson.stream.JsonReader reader = json.reader;

        // Arrays and objects push empty containers, names push a name node, closes go through
        // closeNode, and scalars go through addValue with a reader for their type. NULL consumes
        // its token first, so its reader has nothing left to read.
        switch (reader.peek()) {
            case BEGIN_ARRAY:
                reader.beginArray();
                arrayList.add(new JsonArrayNode());
                break;
            case END_ARRAY:
                reader.endArray();
                z = closeNode();
                break;
            case BEGIN_OBJECT:
                json.beginObject();
                arrayList.add(new JsonObjectNode());
                break;
            case END_OBJECT:
                json.endObject();
                z = closeNode();
                break;
            case NAME:
                arrayList.add(new JsonNameNode(reader.nextName()));
                break;
            case STRING:
                z = addValue(new StringValueReader(json));
                break;
            case NUMBER:
                z = addValue(new NumberReaderAdapter(this, json));
                break;
            case BOOLEAN:
                z = addValue(new CallbackAdapter2(json));
                break;
            case NULL:
                reader.nextNull();
                z = addValue(new CursorRangeResolver());
                break;
            // END_DOCUMENT stops the recursion even when no container was closed, which covers a
            // top-level null.
            case END_DOCUMENT:
                z = true;
                break;
            default:
                z = false;
                break;
        }

        // The method recurses once per token, so the call depth grows with the number of tokens in
        // the document.
        if (!z) {
            readValue(json);
        }
    }

    // Adds a read value to the enclosing array or object; true when the value is the whole document.
    public final boolean addValue(JsonValueReader valueReader) throws IOException {
        // The value is read before the stack is looked at, so its token is consumed in every case.
        Object value = valueReader.read();
        // An empty stack means a scalar document such as 5, which becomes the root primitive node
        // and ends reading. A top-level null is not pushed, so reading continues until
        // END_DOCUMENT.
        if (top() == null && value != null) {
            JsonPrimitiveNode node = new JsonPrimitiveNode(value);
            this.stack.add(node);
            return true;
        }
        // A member value pops its name node and is put into the node beneath, which is cast to
        // JsonObjectNode. Null values are stored too, as a null map entry or a null list element.
        if (top() instanceof JsonNameNode) {
            JsonNameNode name = (JsonNameNode) top();
            pop();
            ((JsonObjectNode) top()).values.put(name.name, value);
        } else if (top() instanceof JsonArrayNode) {
            ((JsonArrayNode) top()).values.add(value);
        }
        return false;
    }
}
