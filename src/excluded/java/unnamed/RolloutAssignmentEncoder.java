/*
 * Stateless singleton encoder that writes a rollout assignment into an encoder context as five
 * named fields.
 */
package unnamed;

import java.io.IOException;

public final class RolloutAssignmentEncoder implements ObjectEncoder3 {
    public static final RolloutAssignmentEncoder INSTANCE = new RolloutAssignmentEncoder();

    /**
     * Each descriptor carries the field name under which one value is written.
     */
    public static final FieldDescriptor ROLLOUT_ID =
            FieldDescriptor.of("rolloutId");

    public static final FieldDescriptor VARIANT_ID =
            FieldDescriptor.of("variantId");

    public static final FieldDescriptor PARAMETER_KEY =
            FieldDescriptor.of("parameterKey");

    public static final FieldDescriptor PARAMETER_VALUE =
            FieldDescriptor.of("parameterValue");

    public static final FieldDescriptor TEMPLATE_VERSION =
            FieldDescriptor.of("templateVersion");

    @Override
    public void encode(Object value, Object context) throws IOException {
        // Both arguments are cast without checks, so a value that is not a RolloutAssignment, or a
        // context that is not an EncoderContext, throws ClassCastException.
        RolloutAssignment rolloutAssignment = (RolloutAssignment) value;
        EncoderContext encoderContext = (EncoderContext) context;
        encoderContext.add(ROLLOUT_ID, rolloutAssignment.getRolloutId());
        encoderContext.add(VARIANT_ID, rolloutAssignment.getVariantId());
        encoderContext.add(PARAMETER_KEY, rolloutAssignment.getParameterKey());
        encoderContext.add(PARAMETER_VALUE, rolloutAssignment.getParameterValue());
        // The first four values go through add; only the template version uses addInt, and it is
        // written last.
        encoderContext.addInt(TEMPLATE_VERSION, rolloutAssignment.getTemplateVersion());
    }
}
