/*
 * A single callable whose behaviour is chosen by kind, with target and argument fixed at
 * construction and cast as each branch needs. Kind 0 tests a city catalog. Kind 1 opens a
 * favourite-location comment, and kind 2 registers four factories into a module. Kind 3 reports
 * dialing text, and any other kind handles a card-creation result. A wrong type for the chosen
 * kind fails with a cast exception.
 */
package unnamed

import android.content.res.Resources
import com.ixratia.uilib2.particles.StyledEditText
import com.ixratia.wheely.R
import kotlin.reflect.typeOf

class SwitchLambda5(
    val target: Any?,
    val kind: Int,
    val argument: Any?
) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val catalog = input as CityCatalog
                // True when the catalog's name differs from argument and it lists at least one
                // airport; null airports count as none.
                return catalog.name != (argument as String) && !catalog.airports.orEmpty().isEmpty()
            }
            1 -> {
                // Argument supplies the comment text, and target must be the edit view that
                // receives the resulting context.
                val context = CommentFactory.createCommentContext(
                    CommentInputConfig.FavoriteLocation,
                    FullComment.from(argument as String),
                    tag = OrderTag.FavoriteLocation
                )
                val editView = target as FavoriteLocationEditView
                editView.onAction(context)
                return Unit
            }
            2 -> {
                // All four registrations follow the same steps. The key is by type when the class
                // is in SUPPORTED_TYPES and by class otherwise, and it is passed to the cached
                // module if one is set. A factory is then registered under that key in the
                // module's definitions.
                val registry = input as Module

                val dependencyClass = Dependency::class
                val keyType: Key = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(dependencyClass))
                    DependencyKey.ByType(typeOf<Dependency>())
                else
                    DependencyKey.ByClass(dependencyClass)
                SerializableTypeRegistry.cachedModule?.invoke(keyType)

                val dependency = target as Dependency
                // The Dependency factory is bound to target and the Resources one to argument; the
                // PriceFormatter and MeasureResolver factories get no bound value.
                val factory1 = CallFactory(3, AddressSelectedTask(1, dependency))
                ModuleHelpers.register(null, emptyList(), factory1, registry.definitions, keyType)

                val priceFormatterClass = PriceFormatter::class
                val keyType2: Key = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(priceFormatterClass))
                    DependencyKey.ByType(typeOf<PriceFormatter>())
                else
                    DependencyKey.ByClass(priceFormatterClass)
                SerializableTypeRegistry.cachedModule?.invoke(keyType2)

                val factory2 = CallFactory(3, SimpleFactory(0))
                ModuleHelpers.register(null, emptyList(), factory2, registry.definitions, keyType2)

                val resourcesClass = Resources::class
                val keyType3: Key = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(resourcesClass))
                    DependencyKey.ByType(typeOf<Resources>())
                else
                    DependencyKey.ByClass(resourcesClass)
                SerializableTypeRegistry.cachedModule?.invoke(keyType3)

                val resources = argument as Resources
                val factory3 = CallFactory(3, ViewProvider2(2, resources))
                ModuleHelpers.register(null, emptyList(), factory3, registry.definitions, keyType3)

                val measureResolverClass = MeasureResolver::class
                val keyType4: Key = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(measureResolverClass))
                    DependencyKey.ByType(typeOf<MeasureResolver>())
                else
                    DependencyKey.ByClass(measureResolverClass)
                SerializableTypeRegistry.cachedModule?.invoke(keyType4)

                val factory4 = CallFactory(3, SwitchSupplier(0))
                ModuleHelpers.register(null, emptyList(), factory4, registry.definitions, keyType4)
                return Unit
            }
            3 -> {
                val text = input as String
                val editText = argument as StyledEditText
                // Pairs the entered text with the edit text's current selection end.
                val dialing = ConnectionState.Dialing(text, editText.selectionEnd)
                val connectionStateHandler = target as ConnectionStateHandler
                connectionStateHandler.onReceive(dialing)
                return Unit
            }
            else -> {
                // Argument is the payment method id, and target receives the outcome.
                val result = input as Result<*>
                val handler = target as PaymentActionHandler
                if (result.isSuccess) {
                    // A success whose value is null or not a CreateCardResponse fails here.
                    val paymentsResponse = result.getOrNull() as CreateCardResponse
                    val provider = paymentsResponse.data.threeDSecureParams.provider
                    val paymentMethodId = argument as String
                    // The provider is chosen by enum position. Position 0 leads to Braintree
                    // verification with token and nonce, 1 to checkout verification with three
                    // URLs, and any other to an error message.
                    when (provider.ordinal) {
                        0 -> {
                            val attributes = paymentsResponse.data.threeDSecureParams.attributes
                            // requireNotNull throws IllegalArgumentException when the token or
                            // nonce is missing, so nothing is dispatched.
                            val token = requireNotNull(attributes.token)
                            val nonce = requireNotNull(attributes.nonce)
                            val forceChallenge = attributes.force_challenge
                            handler.dispatch(
                                NavigationAction.PerformBraintreeVerification(
                                    paymentMethodId,
                                    token,
                                    nonce,
                                    forceChallenge,
                                    null,
                                    null
                                )
                            )
                        }
                        1 -> {
                            val attributes = paymentsResponse.data.threeDSecureParams.attributes
                            val verificationUrl = requireNotNull(attributes.verification_url)
                            val successUrl = requireNotNull(attributes.success_url)
                            val failureUrl = requireNotNull(attributes.failure_url)
                            val verificationParams = VerificationParams.Full(
                                paymentMethodId,
                                null,
                                verificationUrl,
                                successUrl,
                                failureUrl
                            )
                            // This branch goes through the shared ActionDispatcher instead of
                            // handler.
                            ActionDispatcher.dispatch(VerificationAction.PerformCheckoutVerification(verificationParams))
                        }
                        else -> {
                            val showMessage = ScreenEffect.ShowMessage(
                                Message3(Strings2.get(R.string.add_card_3d_secure_error))
                            )
                            handler.dispatch(VerificationResult.VerificationError(showMessage))
                        }
                    }
                }
                // A failure becomes a user message sent as a verification error; a success skips
                // this, since exceptionOrNull is then null.
                val exceptionOrNull = result.exceptionOrNull()
                if (exceptionOrNull != null) {
                    val errorMessage = ErrorMessages.toMessage(exceptionOrNull)
                    handler.dispatch(VerificationResult.VerificationError(ScreenEffect.ShowMessage(errorMessage)))
                }
                return Unit
            }
        }
    }
}
