// The rest of AirportPickupModal (src/main/java/unnamed/AirportPickupModal.kt): the first commit's lines that name what
// no file holds. The location picker's (LocationRepository, SuggestionRepository, LocationPickerSubscriber and the
// modal's screenScope and subscriptions are in no file; LocationPickerReducer is pending), first in init:
//    val dependencies = this.component
//    // Generic types are resolved by their full type, others by their class
//    val locationRepositoryClass = LocationRepository::class
//    val locationRepositoryKey = if (SerializableTypeRegistry.genericTypes.contains(locationRepositoryClass)) {
//      DependencyKey.ByType(typeOf<LocationRepository>())
//    } else {
//      DependencyKey.ByClass(locationRepositoryClass)
//    }
//    // The cast fails at runtime if the registry binds another type to this key.
//    val locationRepository = dependencies.resolve(locationRepositoryKey).get() as LocationRepository
//    val suggestionRepositoryClass = SuggestionRepository::class
//    val suggestionRepositoryKey = if (SerializableTypeRegistry.genericTypes.contains(suggestionRepositoryClass)) {
//      DependencyKey.ByType(typeOf<SuggestionRepository>())
//    } else {
//      DependencyKey.ByClass(suggestionRepositoryClass)
//    }
//    val suggestionRepository = dependencies.resolve(suggestionRepositoryKey).get() as SuggestionRepository
//    // Both repositories are resolved first; the interactor runs in screenScope.
//    val reducer = LocationPickerReducer(rideScreen,
//        LocationResolveInteractor(screenScope, locationRepository, suggestionRepository))
//    subscriptions.subscribe(LocationPickerSubscriber(StateBinder.store(), reducer))
//
// The stack's callback when it empties (the build's ViewStackFrameLayout.setStack takes the factory only):
//            setStack(emptyList()) { dismiss() }
// and the modal's dismiss (ModalView has no dismiss to override; the catalog closes the modal through its state):
//  override fun dismiss() {
//    // The keyboard is hidden before the base dismiss runs.
//    KeyboardHelpers.hideKeyboardIn(activity)
//    super.dismiss()
//  }
