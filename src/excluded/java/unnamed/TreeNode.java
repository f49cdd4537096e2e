/*
 * Holds a protobuf-style tree node with weight, kind, label, hint, enabled and a repeated list of
 * children of the same type, so nodes can nest to any depth. Presence bits in bitField cover
 * weight, label and hint. Dispatch exposes construction, builders, schema, the default instance
 * and a lazily created parser.
 */
package unnamed;

import java.util.List;

public final class TreeNode extends ProtoMessage<TreeNode, TreeNode.Builder> implements ProtoMessageLike {
    private static volatile ProtoParser<TreeNode> PARSER;
    private static final TreeNode DEFAULT_INSTANCE = new TreeNode();
    /**
     * Presence bits read here: 4 label, 8 weight, 16 hint.
     */
    private int bitField;
    private double weight;
    private int kind;
    private String label = "";
    private String hint = "";
    /**
     * Starts as the shared empty list instance, cast through the raw type to fit the generic
     * field.
     */
    private ProtoList<TreeNode> children = (ProtoList<TreeNode>) (ProtoList) EmptyProtoList.INSTANCE;
    private boolean enabled;

    static {
        ProtoMessage.registerDefault(TreeNode.class, TreeNode.DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int method) {
        // Dispatch codes are 1-based because the table is indexed at method - 1. Case 3 lists
        // NodeKindVerifier and TreeNode.class among its schema entries.
        switch(ConfigFlagsMap.flagIndexes[method - 1]) {
            case 1: {
                return new TreeNode();
            }
            case 2: {
                return new Builder(TreeNode.DEFAULT_INSTANCE);
            }
            case 3: {
                Object[] objects = new Object[] { "", "", NodeKindVerifier.INSTANCE, "", TreeNode.class, "", "", "", "" };
                return new ProtoSchemaInfo(TreeNode.DEFAULT_INSTANCE, "", objects);
            }
            case 4: {
                return TreeNode.DEFAULT_INSTANCE;
            }
            case 5: {
                // Uses the same double-checked locking as ClientInfo2: the volatile field plus a
                // second read under the class lock ensures only one parser is published.
                ProtoParser parser = TreeNode.PARSER;
                if(parser == null) {
                    synchronized (TreeNode.class) {
                        parser = TreeNode.PARSER;
                        if(parser == null) {
                            parser = new ProtoMessage.DefaultParser<>();
                            TreeNode.PARSER = parser;
                        }
                    }
                }

                return parser;
            }
            case 6: {
                return (byte) 1;
            }
            case 7: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    public final double getWeight() {
        return this.weight;
    }

    public final int getKind() {
        // The stored int goes through nextIndex, and a zero result is mapped to 1. getKind
        // therefore never returns 0: if nextIndex yields 0, the caller sees 1.
        int value = DebugTelemetryHandler.nextIndex(this.kind);
        if(value == 0) {
            value = 1;
        }

        return value;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getHint() {
        return this.hint;
    }

    public final List<TreeNode> getChildren() {
        // Returns the internal list object itself, not a copy.
        return this.children;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean hasWeight() {
        boolean present = (this.bitField & 8) == 0 ? false : true;
        return present;
    }

    public final boolean hasLabel() {
        boolean present = (this.bitField & 4) == 0 ? false : true;
        return present;
    }

    public final boolean hasHint() {
        boolean present = (this.bitField & 16) == 0 ? false : true;
        return present;
    }

    public static final class Builder extends ProtoMessage.BuilderBase<TreeNode, TreeNode.Builder> implements ProtoMessageLike {
        public Builder(ProtoMessage message) {
            super(message);
        }
    }
}
