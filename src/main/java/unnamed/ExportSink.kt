/*
 * Declares ExportSink as an internal interface that adds nothing to BottomSheetContract beyond its
 * own name.
 */
package unnamed

internal interface ExportSink : BottomSheetContract
