package unnamed

/**
 * The verification code over WhatsApp is asked of SessionApi (requestWhatsappOtp, with the
 * session id and the attestation); its callers name that API OtpApi.
 */
typealias OtpApi = SessionApi
