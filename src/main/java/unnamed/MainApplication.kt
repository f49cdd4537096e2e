package unnamed

/** App under the name AppCoreBridge, IntercomIntegration and SigningCertificateInfo use. */
typealias MainApplication = App
