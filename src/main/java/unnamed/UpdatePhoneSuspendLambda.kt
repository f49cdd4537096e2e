/*
 * Sends the phone and number through createUser and extends the returned user.
 */
package unnamed

suspend fun updatePhone(interactor: UserInteractor, phone: PhoneNumber, phoneNumber: String) =
    interactor.apiService.createUser(UpdatePhoneBody(UserModel(phone = phone), phoneNumber)).user.extend()
