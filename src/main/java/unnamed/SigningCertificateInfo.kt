/*
 * Reads the app's signing certificate and uses the SHA-256 hex of it as the key for decrypting the
 * stored encoded strings. During construction, computeCertificate picks the first version 3
 * certificate among the APK content signers, and certificateHash is derived from it. decryptString
 * passes that key to PasswordDecryptor.decryptAes. versionCodeLazy finds the first entry of
 * encodedList1 that decrypts without throwing, and decryptVersionedValue uses that index to choose
 * the entry of encodedList16.
 */
package unnamed

import android.content.pm.PackageManager
import java.security.cert.X509Certificate
import okio.ByteString
import okio.ByteString.Companion.decodeBase64

class SigningCertificateInfo(application: MainApplication) {

	/**
	 * Being lazy, this first runs after construction, when encodedList1 and certificateHash
	 * (declared below) are already set. With a null certificateHash every entry "decrypts"
	 * unchanged, so the index is 0. If every entry throws, first throws NoSuchElementException.
	 */
	val versionCodeLazy: kotlin.Lazy<Int> =
		// LambdaSupplier(9, this)'s body (the index of the first entry of encodedList1 that decrypts);
		// LambdaSupplier itself waits on its other cases' types.
		lazyUnsafe { encodedList1.withIndex().first { runCatching { decryptString(it.value) }.isSuccess }.index }
	val encodedList1 = listOf(
		"U2FsdGVkX1+YCu8nICR+6H+KCfQ4vGyCiCmYwb/OptM=",
		"U2FsdGVkX1/+WQtUGXN6IyP/k+FG2z8EveCqp7nhvaE="
	)
	val encodedList2 = listOf(
		"U2FsdGVkX1/l8IKkTECca/0ZdDZ4PM+/6+pyJrzoSZk=",
		"U2FsdGVkX19Yd2RoCs2kKWvoIlyKYuuL8v9FGCO7kdI="
	)
	val encodedList3 = listOf(
		"U2FsdGVkX184RdRBFeOt595hNbEQSP/LHviPVzLjyfU=",
		"U2FsdGVkX18WzjqIvEmL3HpfxrrRS5GmlnsWqJ4ffTk="
	)
	val encodedList4 = listOf(
		"U2FsdGVkX18YbT/dS6JWRCJU9t1yjwyaSl7R5MYGMB0=",
		"U2FsdGVkX1/dK74/YUmyhspZdfEBqy0M/q3AYcuz7Fc="
	)
	val encodedList5 = listOf(
		"U2FsdGVkX1+pErh9j4rU+90Lu91iopr8u1Y1Oivnlrc=",
		"U2FsdGVkX1/HNmGgZvAkNb68T+nFfEbxqPRWoOzo3qM="
	)
	val encodedList6 = listOf(
		"U2FsdGVkX18n61rpwv/qyTArXQHYa87optUwGtzKaB7k5tv06/iLwFaPTFm3NhWWcAr8sl1FQgPmDBNlQzonyQ==",
		"U2FsdGVkX18XZrqYoM1v0dtZxvHQk4QRBUJmCzi1olmFrLCyeSM72HPczwFiSpEjFLV+GcSvIgs3belyZfikCw=="
	)
	val encodedList7 = listOf(
		"U2FsdGVkX1+o4nAMETpi+tNUdO/wuMU2saxI3p8FNsy45jTQ51O8XHQmHuhdlI7HuUN/jAVhIxCHGbMEecdQYMD8pmA1+w04kKL7rnOFYgY=",
		"U2FsdGVkX1+bwYJTJjN+2gReKQ02oWestOqSwPNL1qSwf96M0ffGcqxes73heQOOjdYwCCaWrJROzpOdFsfSF0GWKzMTaIvaOni6hEt6vfc="
	)
	val encodedList8 = listOf(
		"U2FsdGVkX18aDbSdPM55zMgo0d1gpJ62JMPTNE+YZmw=",
		"U2FsdGVkX1+5N5dIUFE/XpKTLc+dEO1haE/76QLrc20="
	)
	val encodedList9 = listOf(
		"U2FsdGVkX18jnLXrDbaEwlIa4BRTZo9morCrYVfW8kU+oCD5Sn9wE+0A4H33HuKW",
		"U2FsdGVkX18PDj+lTVTxDV3LR8HMP09HAagM2SWLxnV7N8iE3DLtGV2L2vzgv1eg"
	)
	val encodedList10 = listOf(
		"U2FsdGVkX1+0vXq84LSqKhFCMKSXd9TPJNWMzOwg0po=",
		"U2FsdGVkX18o0HBafIlMPvb3VAUX+C5Axi0Jwm1Opuc="
	)
	val encodedList11 = listOf(
		"U2FsdGVkX18ilUi+hv/Q1BLtf3CtgA2QokZfEvzKacw=",
		"U2FsdGVkX1+zVSoPLUZzOXMIUGjA/4xhVtjwLpP/ysM="
	)
	val encodedList12 = listOf(
		"U2FsdGVkX18zOKq9hULrl8omyZaHrHrfhodozahKq1b14h23oSQM3IhjHa8Q4LKE",
		"U2FxyEZzH2/OAj+THd+VnqBGF8mJQoQee70Y0UYeZDd5VPT475dXMY9R35xK+deH"
	)
	val encodedList13 = listOf(
		"U2FsdGVkX19YS1oz38GuL84DMjdkvKCQXSf/Lwad/BQ=",
		"U2FsdGVkX1+WkrNeACP5MdAzFj99sVVBAAxKIkDTCI4="
	)
	val encodedList14 = listOf(
		"U2FsdGVkX1+ZHbGp1IdwpODjlqPVmgCh998TsI0DWcNqjuS/WEgKGwduglgPHIioOvNV6bbkNfCD4ASJP+i1Eg==",
		"U2FsdGVkX19I5X+ZkSDewFMhKXAFHVNIZYIZsDvlJ7so4DFXaBD7pnf+45woOhaw6FiuJb7q8Qdveg/iR2+NWQ=="
	)
	val encodedList15 = listOf(
		"U2FsdGVkX1/HG913ay+rvaM9sGwqNcmCnwfku5S2zB/5k21riJL/31eIdDkZS75UiQncmLiRLJmIMWPJwrhh5A==",
		"U2FsdGVkX1+FblaOv55GF7SW14Hvy7hw4zMkGbx5VD1NOcDiu/39UxSTdFCwYQoQd5jU/a51VIzrv3EDTsc6CQ=="
	)
	val encodedList16 = listOf(
		"U2FsdGVkX1/LtT8lbnfeUQSE+sWp3gC3bVp04VVSGMvKGQbKkwarW/y0yxVV3Rk4",
		"U2FsdGVkX1/UOyA+H67fVQu5jLROGhMGAdkjzTQPJvyq/iCcEAth2N2dZfzvS15V"
	)
	val encodedList17 = listOf(
		"U2FsdGVkX19e/69eq+mpFrZ8nVprUQ99SeJBrMaFQiI=",
		"U2FsdGVkX1+bSUcM9f+eFMnzu3wIt0Db7c8HGUwhnXQ="
	)
	val encodedList18 = listOf(
		"U2FsdGVkX189UjkWXAUyE8wDABpxZFVKu2HORKsRrCw=",
		"U2FsdGVkX1/LVYVSfLthATdG66Xdkcg9PV4PkF872q0="
	)
	val encodedList19 = listOf(
		"U2FsdGVkX18LSHydOWQNz5B4mbAGMkzJzdeura0PwD/G2npkZ0XhktkMEEzqD+1wD/TKD/4oH+FEOIdCIAuYZA==",
		"U2FsdGVkX18ZzyiX/YPtVCo5bjpatSGFew4HpWLLOQVb88wLBPrFSOsqL7WnTyQ9jhIo7temA8NKyn64vNoYZw=="
	)
	val encodedList20 = listOf(
		"U2FsdGVkX18CAUEnRVYAFXt1vVB7KsKFk4xtjC86R223H5wU2RYB/hyfA1v5nziDOG5xZF4q+2M4hPUajGxz/g==",
		"U2FsdGVkX18gpt0dSMyPuKkCO2/C+DnhBOjUgtD0eaEWXYAnrxDXiBVmsVi/7tNUhagmLhOXtT1UhCAWFFZ1ZQ=="
	)
	val encodedList21 = listOf(
		"U2FsdGVkX19xRzFqtgJL4IHcEfMlmvODoWwEKBSzDV2X0IXbeWBbdzA6Vuz6CO2UcFvqbukpaX0e85zYC6NnCQ==",
		"U2FsdGVkX184Y1Kugnl4OF7B0nvT8/D5lZMpWWN+NEooeHm57qkqkuyZ+7nQkt+r7VtCPbBYXNUDqydWUCUXzQ=="
	)
	val encodedList22 = listOf(
		"U2FsdGVkX1/FDkJ7xcfyOs3iZ/7BuwjyJ35dLQ/fsJI=",
		"U2FsdGVkX1+2K08t81vo4gMo/oc4g0I+m/pIBFfqFQ0="
	)
	val encodedList23 = listOf(
		"U2FsdGVkX19cLIDGs37tu10ysBWnmru6f6AtJ70mKog=",
		"U2FsdGVkX1/nuVXeU9gnPe/TgJwR/6E/sG23RklgVe4="
	)
	val encodedList24 = listOf(
		"U2FsdGVkX1+3BNr5rYqEtfKEa4U20+30o0S2DH+o2sH820xgiw7iaT1YWa/K/1S8t0g6QvUA1JsZWtxfZFVRzlIi/fxiqoKG0pe0FeWs1GIGlanb6MFky0aLy08UGEAHQVQXHUYrCx7OR3/Xk+ZzipbisGIw7dguct0BmxrKZsdUu2qB+zxoGLYhR8/ncRrCLqIg/sqnuVcwI7TZYflysDwD0SHkWDL2AABMU3Gt/SQzkOzPm7sITaOYh/M9kyJlkvqSi4mMz/kCWvImsPs13zaICRWiNnGjW8Pousf3xveIttorVbRVn6cP3TiMCVi3xjN8S0lzp3zzt6l6vLHzAm08PxL7cPrX9aahYA998tkZaHoz6cseq/pLzAVjIFf5Iu/maqqygidRIq1XksTLWw==",
		"U2FsdGVkX1+1YmDCQCYu+aREab13+jtY/on1SG0Yd4Mq1QW+YHOVovxNvEgaVncoO5Ji0ZIBFWXcXWhTZHxXhgkqDmDcV/3IkmkoPmQnwr+eEHMmD01TD1PO8FtSI3uWB0xqsxA9aXz62UYm5VpyVhVNVC+7fU9UVRT5iONR6dtAwZMXc1gO+38MX3CKSRQJCkDzX28LFMbCjuLVxfxLogBw5XXS9xr862e9h5gFEAArfPDO7+qCAxmKNziqg14tkl2J8eycypca85dB0M88NOSurI9GrKNRk+zTeX+oNqEtSthNutnOHd7nRHblKR/ZT0G2A7k/1C3PMBTybKqAFGErF2MClEwkWlfyurN6qu5d/ppST5k33F4FCPql3DSwyM1k6MXGE0l2JvrScF1f4w=="
	)

	val signingCertificate: X509Certificate? = computeCertificate(application)

	/**
	 * Lowercase hex of the SHA-256 of the DER-encoded certificate, 64 characters long; null when
	 * no certificate was found.
	 */
	val certificateHash = signingCertificate?.encoded?.let {
		ByteString.of(*it).sha256().hex()
	}

	fun decryptVersionedValue(): String {
		// The index comes from getVersionCode, so encodedList16 needs an entry at every index
		// versionCodeLazy can return; with two entries in encodedList1, that index is 0 or 1.
		return decryptString(encodedList16[getVersionCode()])
	}

	private fun computeCertificate(application: MainApplication): X509Certificate? {
		// GET_SIGNING_CERTIFICATES is what fills signingInfo; that flag exists from API level 28.
		val packageInfo = application.packageManager.getPackageInfo(
				application.packageName,
				PackageManager.GET_SIGNING_CERTIFICATES
		)

		// A missing signing info or signer list gives a null certificate, which makes
		// certificateHash null and decryptString return its input unchanged.
		val signingInfo = packageInfo.signingInfo ?: return null
		val signingCertificates = signingInfo.apkContentsSigners ?: return null

		val certificateFactory = X509CertificateHolder.certificateFactory
		// Parses each signer's bytes as X.509 and keeps the first certificate of version 3; if
		// signers exist but none is version 3, construction fails with IllegalStateException.
		return signingCertificates
				.map {
					it.toByteArray().inputStream().use { byteArrayInputStream ->
						certificateFactory.generateCertificate(byteArrayInputStream) as X509Certificate
					}
				}
				.find { it.version == 3 } ?: throw IllegalStateException("No certificate with version 3 found")
	}

	fun decryptString(str: String): String {
		// The key depends on the certificate that signed the running APK, so the same input gives
		// a different decryption attempt under a different signature.
		val key = certificateHash ?: return str
		// The text is decoded from base64 and read as UTF-8 decimal digits; the !! and toInt would
		// throw if either step failed, and the number becomes the first decryptAes argument.
		val decodedNumber = "Nzc3".decodeBase64()!!

		return PasswordDecryptor.decryptAes(decodedNumber.utf8().toInt(), key, str)
	}

	fun getVersionCode(): Int {
		// Forces versionCodeLazy; the first call may run one decryption per entry of encodedList1
		// until one succeeds.
		return (versionCodeLazy.value as Number).toInt()
	}

}
