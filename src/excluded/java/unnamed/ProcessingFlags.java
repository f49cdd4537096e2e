/*
 * Abstract set of file processing options: check mode, file purpose, a DMA-owner flag and a name.
 * Its class initializer builds options for the ALL_CHECKS, NO_CHECKS and SKIP_COMPLIANCE_CHECK
 * modes, each with READ_AND_WRITE, after a required-property check on a flag byte.
 */
package unnamed;

public abstract class ProcessingFlags {
	public static final int DEFAULT_FLAGS;

	// Builds the predefined option sets; a missing required property fails class initialization.
	static {
		DEFAULT_FLAGS = 0;
		// The byte is set to 1 directly, so bit 1 is present and the check passes. With 0, the
		// message would read "Missing required properties: hasDifferentDmaOwner".
		byte allChecksFlags = (byte) (0 | 1);
		ComplianceCheckMode allChecks = ComplianceCheckMode.ALL_CHECKS;
		FilePurpose readAndWrite = FilePurpose.READ_AND_WRITE;
		if (allChecksFlags != 1) {
			StringBuilder missing = new StringBuilder();
			if ((allChecksFlags & 1) == 0) {
				missing.append(" hasDifferentDmaOwner");
			}
			throw new IllegalStateException("Missing required properties:".concat(String.valueOf(missing)));
		}
		new FileComplianceOptions(allChecks, readAndWrite);
		byte noChecksFlags = (byte) (0 | 1);
		ComplianceCheckMode noChecks = ComplianceCheckMode.NO_CHECKS;
		if (noChecksFlags != 1) {
			StringBuilder missing = new StringBuilder();
			if ((noChecksFlags & 1) == 0) {
				missing.append(" hasDifferentDmaOwner");
			}
			throw new IllegalStateException("Missing required properties:".concat(String.valueOf(missing)));
		}
		new FileComplianceOptions(noChecks, readAndWrite);
		byte skipFlags = (byte) (0 | 1);
		ComplianceCheckMode skipComplianceCheck = ComplianceCheckMode.SKIP_COMPLIANCE_CHECK;
		if (skipFlags != 1) {
			StringBuilder missing = new StringBuilder();
			if ((skipFlags & 1) == 0) {
				missing.append(" hasDifferentDmaOwner");
			}
			throw new IllegalStateException("Missing required properties:".concat(String.valueOf(missing)));
		}
		new FileComplianceOptions(skipComplianceCheck, readAndWrite);
	}

	/**
	 * Subclasses supply the four properties; hasDifferentDmaOwner is the property the flag bit
	 * above stands for.
	 */
	public abstract ComplianceCheckMode getCheckMode();
	public abstract FilePurpose getFilePurpose();
	public abstract boolean hasDifferentDmaOwner();
	public abstract String getName();
}
