/*
 * Implements several unrelated callback interfaces in one class, and each method casts the shared
 * target field to the type its role needs. A method called on a holder built for another role
 * therefore fails with ClassCastException. The type field records the role, but only toString
 * reads it, where type 0 marks the DoubleAdder counter created by the no-argument constructor. The
 * other roles cover leveled logging, measurement events, walking supertypes of function
 * descriptors, parcel writes, a module-install binder call and a delegated service lookup.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;

import com.ixratia.app.architecture.screens.home.ride.catalog.RegularCatalogContent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.DoubleAdder;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

/**
 * IgnoreJRERequirement tells Animal Sniffer to skip its JRE signature check for this class, whose
 * counter role uses DoubleAdder.
 */
@IgnoreJRERequirement
public final class MultiTypeHolder implements RemoteInvocation, SumCounter, GraphWalk.Neighbors, PropertyReader, BundleCallback {
    public final int type;
    /**
     * target is not final because the single-int constructor leaves it null, so it must be
     * assigned before any role method runs.
     */
    public Object target;

    public MultiTypeHolder(int type) {
        this.type = type;
    }

    public void logWithLevel(LogLevel logLevel, String msg, List args, boolean monitored, boolean reportable) {
        LogWrapper logWrapper;
        // Error and warning levels each pick from three wrappers. monitored takes precedence, a
        // non-reportable message goes to the unreported wrapper, and only the remaining case uses
        // the plain one. Any unmatched level falls back to info.
        switch (zK3.$SwitchMap$unnamed$LogLevel[logLevel.ordinal()]) {
            case 1:
                logWrapper = ((VariableStore) this.target).getLogger().debug;
                break;
            case 2:
                if (monitored) {
                    logWrapper = ((VariableStore) this.target).getLogger().errorMonitored;
                    break;
                } else if (!reportable) {
                    logWrapper = ((VariableStore) this.target).getLogger().errorUnreported;
                    break;
                } else {
                    logWrapper = ((VariableStore) this.target).getLogger().error;
                    break;
                }
            case 3:
                if (monitored) {
                    logWrapper = ((VariableStore) this.target).getLogger().warnMonitored;
                    break;
                } else if (!reportable) {
                    logWrapper = ((VariableStore) this.target).getLogger().warnUnreported;
                    break;
                } else {
                    logWrapper = ((VariableStore) this.target).getLogger().warn;
                    break;
                }
            case 4:
                logWrapper = ((VariableStore) this.target).getLogger().verbose;
                break;
            default:
                logWrapper = ((VariableStore) this.target).getLogger().info;
                break;
        }

        // Only one to three arguments are passed through. With none, or with four or more, only
        // msg is logged and the arguments are dropped. The one-argument call takes the argument
        // before the message.
        int argsSize = args.size();
        if (argsSize != 1) {
            if (argsSize != 2) {
                if (argsSize != 3) {
                    logWrapper.logMessage(msg);
                } else {
                    logWrapper.logWithThreeArgs(msg, args.get(0), args.get(1), args.get(2));
                }
            } else {
                logWrapper.logWithTwoArgs(msg, args.get(0), args.get(1));
            }
        } else {
            logWrapper.logWithArg(args.get(0), msg);
        }
    }

    @Override
    public void onEventReceived(String string, String string2, Bundle bundle) {
        // TextUtils.isEmpty is also true for null, so an event without an app id is reported as an
        // error and never queued. If the service is null, that event is dropped without any log.
        if (TextUtils.isEmpty(string)) {
            MeasurementService measurementService = ((Validator) this.target).service;
            if (measurementService != null) {
                MeasurementService.ensureInitialized(measurementService.logger);
                measurementService.logger.error.logWithArg(string2, "AppId not known when logging event");
            }
        } else {
            ((Validator) this.target).getScheduler().enqueue(new LogEventTask(this, string, string2, bundle));
        }
    }

    @Override
    public Iterable getNeighbors(Object o) {
        Collection collection = ((FunctionDescriptor) o).getTypeConstructor().getSupertypes();
        Intrinsics.checkNotNullExpressionValue(collection, "getSupertypes(...)");
        Iterable<UpperBound> receiverInstance = (Iterable) collection;
        Collection arrayList = new ArrayList();
        for (UpperBound upperBound : receiverInstance) {
            Classifier original;
            FunctionDescriptor descriptor;
            FunctionDescriptor mapped = null;
            // A supertype whose classifier is missing or is not a FunctionDescriptor is skipped.
            // Each descriptor found is mapped through the target, and the unmapped descriptor is
            // kept when the mapper returns null.
            Classifier classifier = upperBound.getConstructor().getDeclarationDescriptor();
            if (classifier != null) {
                original = classifier.getOriginal();
            } else {
                original = null;
            }
            if (original instanceof FunctionDescriptor) {
                descriptor = (FunctionDescriptor) original;
            } else {
                descriptor = null;
            }
            if (descriptor != null) {
                mapped = ((DescriptorMapper) this.target).map(descriptor);
                if (mapped == null) {
                    mapped = descriptor;
                }
            }

            if (mapped != null) {
                arrayList.add(mapped);
            }
        }
        return (List) arrayList;
    }


    /**
     * Writes the unit type as a byte, followed by the value unless the type is unspecified.
     */
    public void writeTimestamp(long time) {
        int type;
        // Raw types 0, 4294967296 and 8589934592 map to type bytes 0, 1 and 2.
        if (UnitType.isSame(PackedUnit.getRawType(time), 0L)) {
            type = 0;
        } else if (UnitType.isSame(PackedUnit.getRawType(time), 4294967296L)) {
            type = 1;
        } else if (UnitType.isSame(PackedUnit.getRawType(time), 8589934592L)) {
            type = 2;
        } else {
            type = 0;
        }

        writeByte2((byte) type);
        // A reader must take the byte first, because the float follows only when the raw type is
        // not 0.
        if (!UnitType.isSame(PackedUnit.getRawType(time), 0L)) {
            writeFloat2(PackedUnit.getValue(time));
        }
    }

    /**
     * Writes given float to parcel buffer.
     */
    public void writeFloat2(float value) {
        ((Parcel) this.target).writeFloat(value);
    }

    /**
     * Writes given byte to parcel buffer.
     */
    public void writeByte2(byte value) {
        ((Parcel) this.target).writeByte(value);
    }


    @Override
    public void accept(Object obj, Object obj2) {
        try {
            ModuleInstallClient moduleInstallClient = (ModuleInstallClient) obj;
            ModuleInstallCallbackStub moduleInstallCallbackStub = new ModuleInstallCallbackStub((TaskCompletionSource) obj2);
            ModuleInstallService moduleInstallService = (ModuleInstallService) moduleInstallClient.getService();
            ModuleInstallRequest moduleInstallRequest = (ModuleInstallRequest) this.target;
            // The writes go in a fixed order: interface token, callback stub, a 1 marking the
            // request as present, the request, then a null interface. The service reads them in
            // that same order, and transaction code 2 selects the call.
            Parcel obtain = Parcel.obtain();
            obtain.writeInterfaceToken(moduleInstallService.descriptor);
            ParcelUtils3.writeInterface(obtain, moduleInstallCallbackStub);
            obtain.writeInt(1);
            moduleInstallRequest.writeToParcel(obtain, 0);
            ParcelUtils3.writeInterface(obtain, null);
            moduleInstallService.transactAndCheck(obtain, 2);
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so this throw is never reached; it only ends the catch
            // block for flow analysis, and checked exceptions escape unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public Object getValue(Object obj, KProperty kProperty) {
        RegularCatalogContent content = (RegularCatalogContent) this.target;
        ClassRef classRef = ClassRefs.factory.refOf(ClientService.class);
        // Classes listed in ClassKey.wrappedClasses are resolved through a wrapped raw reference
        // and all other classes directly. Resolution runs on every read of the property, because
        // nothing is cached here.
        BindingRef bindingRef = ClassKey.wrappedClasses.contains(classRef)
                ? new BindingRef.Wrapped(ClassRefs.rawRefOf(ClientService.class))
                : new BindingRef.Direct(classRef);
        return content.container.resolve(bindingRef).get();
    }


    /**
     * Returns the sum and resets it to zero.
     *
     * @return the sum
     */
    @Override
    public double sumThenReset2() {
        return ((DoubleAdder) this.target).sumThenReset();
    }

    /**
     * Returns the current sum.  The returned value is <em>NOT</em> an
     * atomic snapshot; invocation in the absence of concurrent
     * updates returns an accurate result, but concurrent updates that
     * occur while the sum is being calculated might not be
     * incorporated.
     *
     * @return the sum
     */
    @Override
    public double sum3() {
        return ((DoubleAdder) this.target).sum();
    }

    @Override
    public void add3(double delta) {
        ((DoubleAdder) this.target).add(delta);
    }


    @Override
    public String toString() {
        switch (this.type) {
            case 0: {
                // DoubleAdder.toString prints the current sum, for example "0.0" for a new
                // counter.
                return ((DoubleAdder) this.target).toString();
            }

            default:
                return super.toString();
        }
    }


    public MultiTypeHolder(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    public MultiTypeHolder(ModuleInstallApi api, ModuleInstallRequest request) {
        // The api argument is not stored; only the request becomes target.
        this.type = 6;
        this.target = request;
    }

    public MultiTypeHolder(RemoteViewHandle handle) {
        super();
        this.type = 2;
        Checks.checkNotNull(handle);
        this.target = handle;
    }

    public MultiTypeHolder() {
        this.type = 0;
        this.target = new DoubleAdder();
    }

    // Rethrows checked exceptions from the binder call without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is erased at runtime, so the original throwable is thrown
        // unchanged.
        throw (T) thrown;
    }
}
