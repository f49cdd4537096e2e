package unnamed

data class PublicKeyState(
    val publicKey: String? = null,
    val status: UploadState = UploadState.Idle
) {
    /**
     * The full key never appears in the string. A null key prints as plain null.
     */
    override fun toString(): String {
        val key = publicKey
        // Only a short prefix of the key is shown.
        val shortened = if (key != null) {
            val prefix = truncate(15, key)
            "$prefix..."
        } else {
            null
        }
        return "PublicKeyState(publicKey=$shortened, status=$status)"
    }
}
