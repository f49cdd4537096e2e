package unnamed

suspend fun implementSuspend(middleware: PhoneChangeMiddleware) {
  // Only the first country value is dispatched; later changes are not followed.
  val country = firstValue(CountryFlow(middleware.selectedCountryProvider.store.countryFlow))
  middleware.dispatch(
    CountryPickerAction.CountrySelected(
      country
    )
  )
}
