/*
 * Lite message holding a description message, two repeated fields for conditions and actions, and
 * a presence bit field, all handled through dynamicMethod. The static initializer registers one
 * default instance. dynamicMethod hands it to the schema info and the builder, and returns it for
 * default-instance requests.
 */
package unnamed;

public final class GeneratedRuleMessageLite extends GeneratedMessage implements MessageOrBuilder {
    private int bitField0;
    private ProtoMessageLite description;
    private MessageField conditions;
    private MessageField actions;
    private static final GeneratedRuleMessageLite DEFAULT_INSTANCE;

    public GeneratedRuleMessageLite() {
        // Both repeated fields start on the same shared empty default. A fresh message therefore
        // has no conditions and no actions until a field is replaced.
        this.conditions = DefaultValues.EMPTY;
        this.actions = this.conditions;
    }

    @Override
    public final Object dynamicMethod(final int method, final GeneratedMessage other) {
        // Codes 1 to 6 map onto cases 0 to 5. Code 2 and any out-of-range code return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                break;
            case 2:
                final Object[] info = {"", "", "", ConditionMessage.class, "", ProtoSettingsBlock.class};
                return new RawMessageInfo(GeneratedRuleMessageLite.DEFAULT_INSTANCE, "", info);
            case 3:
                return new GeneratedRuleMessageLite();
            case 4:
                return new MessageBuilderLite(GeneratedRuleMessageLite.DEFAULT_INSTANCE);
            case 5:
                return GeneratedRuleMessageLite.DEFAULT_INSTANCE;
            default:
                break;
        }
        return null;
    }

    static {
        GeneratedMessage.registerDefaultInstance(GeneratedRuleMessageLite.class, DEFAULT_INSTANCE = new GeneratedRuleMessageLite());
    }

}
