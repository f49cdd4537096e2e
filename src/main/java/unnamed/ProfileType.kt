package unnamed

/**
 * Each profile type carries its fixed string code as value.
 */
sealed class ProfileType : CodedValue {
    data object Corporate : ProfileType() {
        override val value = "corporate"
    }

    data object Personal : ProfileType() {
        override val value = "personal"
    }
}
