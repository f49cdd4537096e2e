/*
 * Returns, on every call, the certificate list given at construction.
 */
package unnamed

import java.security.cert.Certificate

public class CertificateListProvider(
  val certificates: List<Certificate>,
) : () -> List<Certificate> {

  override fun invoke(): List<Certificate> = certificates
}
