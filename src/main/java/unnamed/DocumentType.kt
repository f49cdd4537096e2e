/*
 * Fixes the document types to two singletons. Each gives a display name through toString() and a
 * lowercase code through value. Equality is a type check, and hashCode returns a fixed constant.
 */
package unnamed

sealed class DocumentType : CodedValue {

    object ReceiptType : DocumentType() {
        override fun equals(other: Any?): Boolean {
            return other is ReceiptType
        }

        override fun hashCode(): Int {
            return 639382834
        }

        override fun toString(): String {
            return "Receipt"
        }

        override val value: String
            get() = "receipt"
    }

    object TaxInvoiceType : DocumentType() {
        override fun equals(other: Any?): Boolean {
            return other is TaxInvoiceType
        }

        override fun hashCode(): Int {
            return 1228527560
        }

        override fun toString(): String {
            return "TaxInvoice"
        }

        override val value: String
            get() = "tax_invoice"
    }
}
