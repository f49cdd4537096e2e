/*
 * Groups consent categories: STORAGE covers ad storage and analytics storage, and DMA covers ad
 * user data.
 */
package unnamed;

public enum ConsentType {
	STORAGE(ConsentState.Category.AD_STORAGE, ConsentState.Category.ANALYTICS_STORAGE),
	DMA(ConsentState.Category.AD_USER_DATA);

	public final ConsentState.Category[] consentTypes;

	ConsentType(ConsentState.Category... consentTypes) { this.consentTypes = consentTypes; }
}
