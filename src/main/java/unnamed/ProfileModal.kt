package unnamed

sealed class ProfileModal {
    /**
     * The base prints only the class name; subclasses narrow what they print.
     */
    override fun toString(): String = simpleNameOf(this::class)

    data class ProfileEditModal(
        val firstName: String,
        val savedFirstName: String,
        val lastName: String,
        val savedLastName: String,
        val email: String,
        val savedEmail: String,
        /** The email error is shown (ShowErrorInEmail); the email cell shakes. */
        val emailInvalid: Boolean,
        /** The first-name error is shown (ShowErrorInFirstName); the first-name cell shakes. */
        val firstNameInvalid: Boolean,
        val modalState: LoginState?
    ) : ProfileModal() {
        // Only modalState is printed, so names and email stay out of the string.
        override fun toString(): String = "${simpleNameOf(ProfileEditModal::class)}(modalState=${this.modalState})"
    }

    data class HomeModal(
        val modalState: FavoriteLocationAction? = null
    ) : ProfileModal() {
        override fun toString(): String = "Home(modalState=${this.modalState})"
    }
}
