package unnamed;

import com.ixratia.app.android.SingleScreenActivity;
import android.content.Context;
import android.view.TextureView;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;

import java.util.LinkedHashMap;
import java.util.List;

// Runs one of several lambda bodies, chosen by kind.
@SuppressWarnings("unchecked")
public final class LambdaDispatcher implements Function1
{
    /**
     * Selects which body invoke runs. The types expected in firstArg, secondArg and the invoke
     * argument depend on this value.
     */
    public final int    kind;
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
                HandlerRegistry bindingBuilder = (HandlerRegistry)p1;
                // Kind 0 expects the registry as p1, a PhoneNumber as firstArg and a RideContext
                // as secondArg. A mismatch throws ClassCastException partway through registration.
                Intrinsics.checkNotNullParameter( bindingBuilder, "$this$module" );
                BindingKind bindingKind = BindingKind.INSTANCE;
                TypeFactory typeFactory = Types.FACTORY;

                ClassRef viewParentClass = typeFactory.classOf( ViewParent2.class );
                TypeKey  viewParentKey;
                // A key uses the full type only when its class is listed in typedClasses, and
                // otherwise the raw class. Dependency keys are built the same way, so they match
                // the registered keys.
                if( Bindings.typedClasses.contains( viewParentClass ) )
                {
                    TypeRef type = Types.typeOf( ViewParent2.class );
                    viewParentKey = new TypeKey.ByType( type );
                }
                else
                {
                    viewParentKey = new TypeKey.ByClass( viewParentClass );
                }
                Intrinsics.checkNotNullParameter( bindingKind, "bindingKind" );
                // The listener, when set, sees each provided key before its registration is
                // stored.
                KeyListener keyListener = Bindings.listener;
                if( keyListener != null )
                {
                    keyListener.invoke( viewParentKey );
                }

                StoreSpec storeSpec = StoreSpec.INSTANCE;
                ClassRef  appStoreClass = typeFactory.classOf( ReduxStore.class );
                TypeKey   appStoreKey;
                if( Bindings.typedClasses.contains( appStoreClass ) )
                {
                    TypeRef type = TypeBuilder.parameterized( Action2.class, ReduxStore.class,
                                                              TypeArgument.Companion.of( Types.typeOf( AppState.class ) ) );
                    appStoreKey = new TypeKey.ByType( type );
                }
                else
                {
                    appStoreKey = new TypeKey.ByClass( appStoreClass );
                }
                List          viewParentDeps = Lists.of( appStoreKey );
                SpecProvider  specProvider   = new SpecProvider( 0, storeSpec );
                Marker        marker         = bindingBuilder.marker;
                // put replaces any earlier registration under an equal key and keeps
                // first-insertion order.
                LinkedHashMap factoryMap     = bindingBuilder.handlers;
                // ViewParent2 is registered with the AppState store key as its only dependency.
                factoryMap.put( viewParentKey, new Registration<>( marker, viewParentDeps, specProvider ) );

                ClassRef historyStoreClass = typeFactory.classOf( ReduxStore.class );
                TypeKey  historyStoreKey;
                if( Bindings.typedClasses.contains( historyStoreClass ) )
                {
                    TypeRef type = TypeBuilder.parameterized( HistoryAction.class, ReduxStore.class,
                                                              TypeArgument.Companion.of( Types.typeOf( ProcessorState.class ) ) );
                    historyStoreKey = new TypeKey.ByType( type );
                }
                else
                {
                    historyStoreKey = new TypeKey.ByClass( historyStoreClass );
                }
                KeyListener keyListener1 = Bindings.listener;
                if( keyListener1 != null )
                {
                    keyListener1.invoke( historyStoreKey );
                }

                PhoneNumber  phoneNumber  = (PhoneNumber)p0;
                SwitchLambda switchLambda = new SwitchLambda( 7, phoneNumber );
                ClassRef     viewParentClass1 = typeFactory.classOf( ViewParent2.class );
                TypeKey      viewParentKey1;
                if( Bindings.typedClasses.contains( viewParentClass1 ) )
                {
                    TypeRef type = Types.typeOf( ViewParent2.class );
                    viewParentKey1 = new TypeKey.ByType( type );
                }
                else
                {
                    viewParentKey1 = new TypeKey.ByClass( viewParentClass1 );
                }
                List           historyStoreDeps = Lists.of( viewParentKey1 );
                FactoryAdapter factoryAdapter   = new FactoryAdapter( 1, switchLambda );
                Marker         marker1          = bindingBuilder.marker;
                // The history store depends only on ViewParent2.
                factoryMap.put( historyStoreKey, new Registration<>( marker1, historyStoreDeps, factoryAdapter ) );

                ClassRef actionCreatorClass = typeFactory.classOf( ExternalActionCreator.class );
                TypeKey  actionCreatorKey;
                if( Bindings.typedClasses.contains( actionCreatorClass ) )
                {
                    TypeRef type = Types.typeOf( ExternalActionCreator.class );
                    actionCreatorKey = new TypeKey.ByType( type );
                }
                else
                {
                    actionCreatorKey = new TypeKey.ByClass( actionCreatorClass );
                }
                KeyListener keyListener2 = Bindings.listener;
                if( keyListener2 != null )
                {
                    keyListener2.invoke( actionCreatorKey );
                }
                RideContext     rideContext     = (RideContext)p2;
                RideLambda      rideLambda      = new RideLambda( 4, rideContext );
                PayloadFunction payloadFunction = new PayloadFunction( 3, rideLambda );
                EmptyList       emptyList       = EmptyList.INSTANCE;
                // The action creator takes no dependencies. It is stored through
                // Registrations.register rather than a direct put.
                Registrations.register( bindingBuilder.marker, emptyList, payloadFunction, factoryMap, actionCreatorKey );

                ClassRef historyHandlerClass = typeFactory.classOf( HistoryHandler.class );
                TypeKey  historyHandlerKey;
                if( Bindings.typedClasses.contains( historyHandlerClass ) )
                {
                    TypeRef type = Types.typeOf( HistoryHandler.class );
                    historyHandlerKey = new TypeKey.ByType( type );
                }
                else
                {
                    historyHandlerKey = new TypeKey.ByClass( historyHandlerClass );
                }
                KeyListener keyListener3 = Bindings.listener;
                if( keyListener3 != null )
                {
                    keyListener3.invoke( historyHandlerKey );
                }
                HandlerLambda handlerLambda     = new HandlerLambda( 3 );
                ClassRef      handlerStoreClass = typeFactory.classOf( ReduxStore.class );
                TypeKey       handlerStoreKey;
                if( Bindings.typedClasses.contains( handlerStoreClass ) )
                {
                    // This is built exactly like historyStoreKey, so the handler's dependency
                    // names the history store.
                    TypeRef type = TypeBuilder.parameterized( HistoryAction.class, ReduxStore.class,
                                                              TypeArgument.Companion.of( Types.typeOf( ProcessorState.class ) ) );
                    handlerStoreKey = new TypeKey.ByType( type );
                }
                else
                {
                    handlerStoreKey = new TypeKey.ByClass( handlerStoreClass );
                }
                List            historyHandlerDeps = Lists.of( handlerStoreKey );
                HandlerProvider handlerProvider    = new HandlerProvider( 0, handlerLambda );
                Marker          marker2            = bindingBuilder.marker;
                factoryMap.put( historyHandlerKey, new Registration<>( marker2, historyHandlerDeps, handlerProvider ) );

                int      scopeId   = ScopeIds.current;
                ClassRef kindClass = typeFactory.classOf( ScreenStateHolder.Kind.class );
                TypeKey  kindKey;
                if( Bindings.typedClasses.contains( kindClass ) )
                {
                    TypeRef type = Types.typeOf( ScreenStateHolder.Kind.class );
                    kindKey = new TypeKey.ByType( type );
                }
                else
                {
                    kindKey = new TypeKey.ByClass( kindClass );
                }
                KeyListener keyListener4 = Bindings.listener;
                if( keyListener4 != null )
                {
                    keyListener4.invoke( kindKey );
                }
                ScreenStateHolder.Kind kind        = ScreenStateHolder.Kind.PAYMENT;
                InstanceFactory        kindFactory = new InstanceFactory( 3, kind );
                // These instance registrations carry a null marker, unlike the factory entries
                // above, which use the builder's marker.
                factoryMap.put( kindKey, new Registration<>( null, emptyList, kindFactory ) );

                ClassRef chatContextClass = typeFactory.classOf( ChatContext.class );
                TypeKey  chatContextKey;
                if( Bindings.typedClasses.contains( chatContextClass ) )
                {
                    TypeRef type = Types.typeOf( ChatContext.class );
                    chatContextKey = new TypeKey.ByType( type );
                }
                else
                {
                    chatContextKey = new TypeKey.ByClass( chatContextClass );
                }
                KeyListener keyListener5 = Bindings.listener;
                if( keyListener5 != null )
                {
                    keyListener5.invoke( chatContextKey );
                }
                ChatContext.Delivery delivery = ChatContext.Delivery.INSTANCE;
                Intrinsics.checkNotNullParameter( delivery, "instance" );
                InstanceFactory deliveryFactory = new InstanceFactory( 3, delivery );
                factoryMap.put( chatContextKey, new Registration<>( null, emptyList, deliveryFactory ) );
                return Unit.INSTANCE;
            }
            case 1:
                // The Throwable is only cast. In every case the pending DelayedTask is removed
                // from the host's handler.
                Throwable th = (Throwable)p1;
                ( (ViewHost2)p0 ).handler.removeCallbacks( (DelayedTask)p2 );
                return Unit.INSTANCE;
            case 2:
            {
                MediaState mediaState = (MediaState)p1;
                // The media state is only null-checked. Each call builds a new factory on the home
                // screen's root view.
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
                // The context must be a MainActivity, otherwise this cast throws.
                SingleScreenActivity activity = (SingleScreenActivity)context;
                AbstractVideoPlayer playerOfSplash = new TextureViewHolder( textureView, activity, com.ixratia.wheely.R.raw.new_intro );

                // The splash plays once and does not loop.
                playerOfSplash.looping = false;
                Function0 onReady = (Function0)p2;
                playerOfSplash.onReady = new ReadyCallback( 0, onReady );

                ( (MutableValue)p0 ).setValue( playerOfSplash );
                // The holder already refers to the player by the time the texture view reaches the
                // caller.
                return textureView;
            }
            default:
                boolean needTips = (Boolean)p1;
                SwitchCompat needTipsSwitch = (SwitchCompat)p0;
                // The switch is set only when its state differs, so an unchanged value triggers no
                // listener.
                if( needTips != needTipsSwitch.isChecked() )
                {
                    // Suppress the change listener while the state is set programmatically.
                    BooleanHolder      skipListener  = (BooleanHolder)p2;
                    skipListener.value = true;
                    needTipsSwitch.setChecked( needTips );
                    skipListener.value = false;
                }

                return Unit.INSTANCE;
        }
    }
}
