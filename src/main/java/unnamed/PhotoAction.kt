/*
 * Sealed set of photo effects whose one delete action is a stateless singleton, with a progress
 * transition created once with null and returned on every createTransition call.
 */
package unnamed

sealed class PhotoAction : Effect {

	object DeletePhotoAction : PhotoAction(), Marker2, StateGuard {

		val transition = ScreenEffect.ShowProgress(null)

		override fun createTransition(): InterceptorKey {
			return transition
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			return other is DeletePhotoAction
		}

		// Fixed hash, as the object has no state.
		override fun hashCode(): Int {
			return 1125555134
		}

		override fun toString(): String {
			return "DeletePhoto"
		}

	}

}
