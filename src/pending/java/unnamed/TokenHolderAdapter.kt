/*
 * Returns the first entry cast to AuthTokenStore; an entry of another type throws.
 */
package unnamed

class TokenHolderAdapter(valueExtractor: ValueExtractor) : (List<Any?>) -> AuthTokenStore {
	override fun invoke(values: List<Any?>): AuthTokenStore {
		val arg0 = values[0] as AuthTokenStore
		return arg0
	}
}
