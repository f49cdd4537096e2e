package unnamed

/** The error GarsatiaEncryptionException keeps (in no file; written from it: its message). */
class EncryptionError(val message: String?)
