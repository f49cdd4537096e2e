/*
 * Maps serialized visibility and member-kind enum values onto the descriptor model's constants,
 * one `when` per enum. Each mapping falls back to a fixed default instead of failing.
 */
package unnamed

/**
 * A null argument, or any constant not listed, maps to PRIVATE.
 */
fun mapVisibility(visibility: ProtoVisibility?): VisibilityDescriptor =
    when (visibility) {
        ProtoVisibility.INTERNAL -> VisibilityConstants.INTERNAL
        ProtoVisibility.PRIVATE -> VisibilityConstants.PRIVATE
        ProtoVisibility.PRIVATE_TO_THIS -> VisibilityConstants.PRIVATE_TO_THIS
        ProtoVisibility.PROTECTED -> VisibilityConstants.PROTECTED
        ProtoVisibility.PUBLIC -> VisibilityConstants.PUBLIC
        ProtoVisibility.LOCAL -> VisibilityConstants.LOCAL
        else -> VisibilityConstants.PRIVATE
    }

/**
 * A null argument, or any constant not listed, maps to DECLARATION.
 */
fun toCallableKind(kind: ProtoMemberKind?): CallableMember.Kind =
    when (kind) {
        ProtoMemberKind.DECLARATION -> CallableMember.Kind.DECLARATION
        ProtoMemberKind.FAKE_OVERRIDE -> CallableMember.Kind.FAKE_OVERRIDE
        ProtoMemberKind.DELEGATION -> CallableMember.Kind.DELEGATION
        ProtoMemberKind.SYNTHESIZED -> CallableMember.Kind.SYNTHESIZED
        else -> CallableMember.Kind.DECLARATION
    }
