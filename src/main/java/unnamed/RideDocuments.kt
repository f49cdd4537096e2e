// Written from its callers: RideDetailsStateMapper (TaxInvoice(journeyVatInvoiceUrl), ReceiptUrls(html url, pdf
// url)) and RideDetailsScreen (receipt.downloadUrl, taxInvoice.downloadUrl: a blank one hides its download cell).
package unnamed

/** A past ride's receipt: its page and the PDF the screen downloads ("receipt.pdf"). */
data class ReceiptUrls(val htmlUrl: Url?, val pdfUrl: Url?) {
    val downloadUrl: String? get() = pdfUrl?.raw
}

/** A past ride's tax invoice, downloaded as "invoice.pdf". */
data class TaxInvoice(val url: Url?) {
    val downloadUrl: String? get() = url?.raw
}
