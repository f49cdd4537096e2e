/*
 * Packs several unrelated one-argument lambdas into one Function1. The kind chosen at construction
 * selects a branch of invoke(), and firstArg and secondArg are values captured for that branch, so
 * their types differ by kind and are cast on use. Kind 0 fills a module with dependency
 * definitions, kind 1 removes a pending callback, and kinds 2 and 3 build views. Any other kind
 * syncs a switch with a boolean. If the captured values or the argument do not have the types a
 * kind expects, the cast fails with a ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.ixratia.app.android.SingleScreenActivity;
import android.content.Context;
import android.view.TextureView;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;

import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

// Runs one of several lambda bodies, chosen by kind.
@SuppressWarnings("unchecked")
public final class LambdaDispatcher implements Function1
{
    /**
     * Branch selector. Every value outside 0 to 3 goes to the default branch.
     */
    public final int    kind;
    /**
     * Read as different types per kind; e.g. kind 0 treats firstArg as PhoneNumber and secondArg
     * as RideContext.
     */
    public final Object firstArg;
    public final Object secondArg;

    public LambdaDispatcher( Object firstArg, int kind, Object secondArg )
    {
        this.kind      = kind;
        this.firstArg  = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke( Object p1 )
    {
        Object p2 = secondArg;
        Object p0 = firstArg;

        switch( kind )
        {
            case 0:
            {
                // Registers the module's bindings.
                Module bindingBuilder = (HandlerRegistry)p1;
                // p1 is the module being built. Its scope marker and definitions map receive every
                // entry below.
                Intrinsics.checkNotNullParameter( bindingBuilder, "$this$module" );
                SingleKind bindingKind = SingleKind.INSTANCE;

                // Each key below is built the same way: a type-based key when the class is in
                // SUPPORTED_TYPES, otherwise a class-based key.
                KClass viewParentClass = Reflection.getOrCreateKotlinClass(ViewParent2.class);
                TypeKey  viewParentKey;
                if( SerializableTypeRegistry.SUPPORTED_TYPES.contains( viewParentClass ) )
                {
                    KType type = Reflection.typeOf(ViewParent2.class);
                    viewParentKey = new DependencyKey.ByType( type );
                }
                else
                {
                    viewParentKey = new DependencyKey.ByClass( viewParentClass );
                }
                Intrinsics.checkNotNullParameter( bindingKind, "bindingKind" );
                // A listener held in cachedModule, if any, is told of each key that gets a
                // definition. Keys used only as dependencies are not reported.
                Function1 keyListener = SerializableTypeRegistry.cachedModule;
                if( keyListener != null )
                {
                    keyListener.invoke( viewParentKey );
                }

                StoreSpec storeSpec = StoreSpec.INSTANCE;
                KClass appStoreClass = Reflection.getOrCreateKotlinClass(ReduxStore.class);
                TypeKey   appStoreKey;
                if( SerializableTypeRegistry.SUPPORTED_TYPES.contains( appStoreClass ) )
                {
                    TypeRef type = TypeBuilder.parameterized( Action2.class, ReduxStore.class,
                                                              TypeArgument.Companion.of( Types.typeOf( AppState.class ) ) );
                    appStoreKey = new DependencyKey.ByType( type );
                }
                else
                {
                    appStoreKey = new DependencyKey.ByClass( appStoreClass );
                }
                // ViewParent2 gets one dependency, the ReduxStore key parameterized with Action2
                // and AppState, and is produced by a SpecProvider over StoreSpec.
                List          viewParentDeps = Lists.of( appStoreKey );
                SpecProvider  specProvider   = new SpecProvider( 0, storeSpec );
                Marker        marker         = bindingBuilder.scope;
                LinkedHashMap factoryMap     = bindingBuilder.definitions;
                // A later put with an equal key replaces the earlier definition. The map keeps
                // insertion order.
                factoryMap.put( viewParentKey, new Definition( marker, viewParentDeps, specProvider ) );

                KClass historyStoreClass = Reflection.getOrCreateKotlinClass(ReduxStore.class);
                TypeKey  historyStoreKey;
                if( SerializableTypeRegistry.SUPPORTED_TYPES.contains( historyStoreClass ) )
                {
                    TypeRef type = TypeBuilder.parameterized( HistoryAction.class, ReduxStore.class,
                                                              TypeArgument.Companion.of( Types.typeOf( ProcessorState.class ) ) );
                    historyStoreKey = new DependencyKey.ByType( type );
                }
                else
                {
                    historyStoreKey = new DependencyKey.ByClass( historyStoreClass );
                }
                Function1 keyListener1 = SerializableTypeRegistry.cachedModule;
                if( keyListener1 != null )
                {
                    keyListener1.invoke( historyStoreKey );
                }

                // The ReduxStore key parameterized with HistoryAction and ProcessorState is
                // produced by a factory wrapping firstArg and depends on ViewParent2.
                PhoneNumber  phoneNumber  = (PhoneNumber)p0;
                SwitchLambda switchLambda = new SwitchLambda( 7, phoneNumber );
                KClass viewParentClass1 = Reflection.getOrCreateKotlinClass(ViewParent2.class);
                TypeKey      viewParentKey1;
                if( SerializableTypeRegistry.SUPPORTED_TYPES.contains( viewParentClass1 ) )
                {
                    KType type = Reflection.typeOf(ViewParent2.class);
                    viewParentKey1 = new DependencyKey.ByType( type );
                }
                else
                {
                    viewParentKey1 = new DependencyKey.ByClass( viewParentClass1 );
                }
                List           historyStoreDeps = Lists.of( viewParentKey1 );
                FactoryAdapter factoryAdapter   = new FactoryAdapter( 1, switchLambda );
                Marker         marker1          = bindingBuilder.scope;
                factoryMap.put( historyStoreKey, new Definition( marker1, historyStoreDeps, factoryAdapter ) );

                KClass actionCreatorClass = Reflection.getOrCreateKotlinClass(ExternalActionCreator.class);
                TypeKey  actionCreatorKey;
                if( SerializableTypeRegistry.SUPPORTED_TYPES.contains( actionCreatorClass ) )
                {
                    KType type = Reflection.typeOf(ExternalActionCreator.class);
                    actionCreatorKey = new DependencyKey.ByType( type );
                }
                else
                {
                    actionCreatorKey = new DependencyKey.ByClass( actionCreatorClass );
                }
                Function1 keyListener2 = SerializableTypeRegistry.cachedModule;
                if( keyListener2 != null )
                {
                    keyListener2.invoke( actionCreatorKey );
                }
                // ExternalActionCreator is registered through Registrations with no dependencies.
                // Its factory wraps secondArg.
                RideContext     rideContext     = (RideContext)p2;
                RideLambda      rideLambda      = new RideLambda( 4, rideContext );
                PayloadFunction payloadFunction = new PayloadFunction( 3, rideLambda );
                EmptyList       emptyList       = EmptyList.INSTANCE;
                Registrations.register( bindingBuilder.scope, emptyList, payloadFunction, factoryMap, actionCreatorKey );

                KClass historyHandlerClass = Reflection.getOrCreateKotlinClass(HistoryHandler.class);
                TypeKey  historyHandlerKey;
                if( SerializableTypeRegistry.SUPPORTED_TYPES.contains( historyHandlerClass ) )
                {
                    KType type = Reflection.typeOf(HistoryHandler.class);
                    historyHandlerKey = new DependencyKey.ByType( type );
                }
                else
                {
                    historyHandlerKey = new DependencyKey.ByClass( historyHandlerClass );
                }
                Function1 keyListener3 = SerializableTypeRegistry.cachedModule;
                if( keyListener3 != null )
                {
                    keyListener3.invoke( historyHandlerKey );
                }
                HandlerLambda handlerLambda     = new HandlerLambda( 3 );
                KClass handlerStoreClass = Reflection.getOrCreateKotlinClass(ReduxStore.class);
                TypeKey       handlerStoreKey;
                if( SerializableTypeRegistry.SUPPORTED_TYPES.contains( handlerStoreClass ) )
                {
                    TypeRef type = TypeBuilder.parameterized( HistoryAction.class, ReduxStore.class,
                                                              TypeArgument.Companion.of( Types.typeOf( ProcessorState.class ) ) );
                    handlerStoreKey = new DependencyKey.ByType( type );
                }
                else
                {
                    handlerStoreKey = new DependencyKey.ByClass( handlerStoreClass );
                }
                // HistoryHandler lists the HistoryAction/ProcessorState store key as its only
                // dependency; the key is built again here rather than reused.
                List            historyHandlerDeps = Lists.of( handlerStoreKey );
                HandlerProvider handlerProvider    = new HandlerProvider( 0, handlerLambda );
                Marker          marker2            = bindingBuilder.scope;
                factoryMap.put( historyHandlerKey, new Definition( marker2, historyHandlerDeps, handlerProvider ) );

                int      scopeId   = ScopeIds.current;
                KClass kindClass = Reflection.getOrCreateKotlinClass(ScreenStateHolder.Kind.class);
                TypeKey  kindKey;
                if( SerializableTypeRegistry.SUPPORTED_TYPES.contains( kindClass ) )
                {
                    KType type = Reflection.typeOf(ScreenStateHolder.Kind.class);
                    kindKey = new DependencyKey.ByType( type );
                }
                else
                {
                    kindKey = new DependencyKey.ByClass( kindClass );
                }
                Function1 keyListener4 = SerializableTypeRegistry.cachedModule;
                if( keyListener4 != null )
                {
                    keyListener4.invoke( kindKey );
                }
                // Kind and ChatContext are bound to the fixed instances PAYMENT and
                // Delivery.INSTANCE, with no scope marker and no dependencies.
                ScreenStateHolder.Kind kind        = ScreenStateHolder.Kind.PAYMENT;
                InstanceFactory        kindFactory = new InstanceFactory( 3, kind );
                factoryMap.put( kindKey, new Definition( null, emptyList, kindFactory ) );

                KClass chatContextClass = Reflection.getOrCreateKotlinClass(ChatContext.class);
                TypeKey  chatContextKey;
                if( SerializableTypeRegistry.SUPPORTED_TYPES.contains( chatContextClass ) )
                {
                    KType type = Reflection.typeOf(ChatContext.class);
                    chatContextKey = new DependencyKey.ByType( type );
                }
                else
                {
                    chatContextKey = new DependencyKey.ByClass( chatContextClass );
                }
                Function1 keyListener5 = SerializableTypeRegistry.cachedModule;
                if( keyListener5 != null )
                {
                    keyListener5.invoke( chatContextKey );
                }
                ChatContext.Delivery delivery = ChatContext.Delivery.INSTANCE;
                Intrinsics.checkNotNullParameter( delivery, "instance" );
                InstanceFactory deliveryFactory = new InstanceFactory( 3, delivery );
                factoryMap.put( chatContextKey, new Definition( null, emptyList, deliveryFactory ) );
                // The module is filled in place, so the return value carries nothing.
                return Unit.INSTANCE;
            }
            case 1:
                // Whatever Throwable arrives, the DelayedTask in secondArg is removed from
                // firstArg's handler, so pending posts of it do not run.
                Throwable th = (Throwable)p1;
                ( (ViewHost2)p0 ).handler.removeCallbacks( (DelayedTask)p2 );
                return Unit.INSTANCE;
            case 2:
            {
                // The MediaState is only null-checked. The view depends solely on the captured
                // activity and the home screen's root view, which is passed twice.
                MediaState mediaState = (MediaState)p1;
                Intrinsics.checkNotNullParameter( mediaState, "<unused var>" );
                ViewGroup root = ( (HomeScreen)p2 ).rootView;
                ViewFactory view = new ViewFactory( (SingleScreenActivity)p0, root, root );
                return view;
            }
            case 3:
            {
                Context context = (Context)p1;
                Intrinsics.checkNotNullParameter( context, "context" );
                TextureView textureView = new TextureView( context );
                // context must be a SingleScreenActivity or the cast fails. The player plays a raw
                // video resource once, without looping.
                SingleScreenActivity activity = (SingleScreenActivity)context;
                AbstractVideoPlayer playerOfSplash = new TextureViewHolder( textureView, activity, com.ixratia.wheely.R.raw.new_intro );

                playerOfSplash.looping = false;
                Function0 onReady = (Function0)p2;
                // secondArg is wrapped as the player's onReady callback.
                playerOfSplash.onReady = new ReadyCallback( 0, onReady );

                ( (MutableValue)p0 ).setValue( playerOfSplash );
                // The player is stored in firstArg before the view is returned, so whoever holds
                // that value can reach it.
                return textureView;
            }
            default:
                // p1 must be a non-null Boolean because it is unboxed. Nothing happens when the
                // switch already matches.
                boolean needTips = (Boolean)p1;
                SwitchCompat needTipsSwitch = (SwitchCompat)p0;
                if( needTips != needTipsSwitch.isChecked() )
                {
                    // Suppress the change listener while the state is set programmatically.
                    BooleanHolder      skipListener  = (BooleanHolder)p2;
                    // The flag is true only for the duration of setChecked, whose listeners run
                    // synchronously, and is cleared right afterwards.
                    skipListener.value = true;
                    needTipsSwitch.setChecked( needTips );
                    skipListener.value = false;
                }

                return Unit.INSTANCE;
        }
    }
}
