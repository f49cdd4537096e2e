package unnamed

/** The signing-certificate info App makes at start, for code that reads it later. */
object SigningCertificateHolder {
    lateinit var info: SigningCertificateInfo
}
