/*
 * Runs tasks on a shared background executor and turns their results or failures into Outcome
 * values: a ValueWrapper2 holds a value and an ErrorResult holds an error. runAllCatching submits
 * every task first and then waits on each future in order, so the tasks can run at the same time.
 * runWithTimeout waits one second, records the worker thread's stack on timeout and stores an
 * ErrorDetail, and runSafely unwraps that detail back to its cause. Smaller helpers read outcomes
 * with defaults, build keyed JsonValue entries and check a package's requested permissions.
 */
package unnamed

import android.content.pm.PackageInfo
import com.fingerprintjs.android.fpjs_pro_internal.k0
import org.json.JSONObject
import java.util.Collections
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReference

abstract class TaskResultBase() {

    constructor(i: Int) : this()

    companion object {
        // Returns one Outcome per task in argument order; a task whose submission throws is
        // recorded as an ErrorResult and does not stop the others.
        fun runAllCatching(vararg tasks: Function0<Any?>): ArrayList<Outcome> {
            val list = ArrayList<Outcome>(tasks.size)
            for (task in tasks) {
                val outcome: Outcome = try {
                    val future = BackgroundExecutor.executor.submit(CallableTask(1, task))
                    // Here ValueWrapper2 holds the Future itself; the second pass replaces it with
                    // the computed value.
                    ValueWrapper2(future)
                } catch (e: Throwable) {
                    ErrorResult(e)
                }
                list.add(outcome)
            }
            // The second pass blocks on each future in turn, and any exception get throws becomes
            // that task's ErrorResult.
            val list1 = ArrayList<Outcome>(ListUtils2.sizeOrDefault(list, 10))
            for (outcome0 in list) {
                var outcome = outcome0
                outcome = if (outcome is ValueWrapper2) {
                    val future = outcome.value as Future<*>
                    try {
                        val value = future.get()
                        ValueWrapper2(value)
                    } catch (e: Throwable) {
                        ErrorResult(e)
                    }
                } else if (outcome is ErrorResult) {
                    outcome
                } else {
                    throw NoWhenBranchMatchedException()
                }
                list1.add(outcome)
            }
            return list1
        }
        fun toValidationResult(entry: ApiEntry?, key: String, predicate: Function1<Any?, Boolean?>, mapper: Function1<Any?, Any?>): JsonValue {
            // An entry is kept only when the predicate returns false for its value; a null entry
            // or a true result gives a null value tagged NullValue.
            return if (entry != null && !(predicate.invoke(entry.getValue()) as Boolean)) {
                JsonValue(key, mapper(entry.getValue()), TrustedCertificates)
            } else {
                JsonValue(key, null, NullValue)
            }
        }
        fun check(value: String?, key: String): JsonValue {
            // Same shape as toValidationResult, with IsEmptyStringPredicate deciding; a null
            // value, or a predicate result of true or null, gives the null entry.
            val predicate = IsEmptyStringPredicate
            return if (value != null && predicate.invoke(value) == false) {
                JsonValue(key, value, TrustedCertificates)
            } else {
                JsonValue(key, null, NullValue)
            }
        }

        // Returns the wrapped value for ValueWrapper2 and the given default for ErrorResult; any
        // other Outcome type throws.
        fun getOrDefault(outcome: Outcome, o: Any?): Any? {
            var result = o
            if (outcome is ValueWrapper2) {
                result = outcome.value
            } else if (outcome is ErrorResult) {
                result = o
            } else {
                throw NoWhenBranchMatchedException()
            }
            return result
        }

        // Same as getOrDefault with a null default.
        fun getOrNull(outcome: Outcome): Any? {
            var o: Any? = null
            if (outcome is ValueWrapper2) {
                o = outcome.value
            } else if (outcome is ErrorResult) {
                o = null
            } else {
                throw NoWhenBranchMatchedException()
            }
            return o
        }
        // Any failure of getInt, such as a missing or non-numeric key, becomes a failure value and
        // is mapped to null.
        fun getIntOrNull(s: String, obj: JSONObject): Int? {
            val value: Any? = try {
                obj.getInt(s)
            } catch (e: Throwable) {
                ResultFactory.create(e)
            }
            return (if (value is ResultValue.Failure) null else value) as Int?
        }
        fun runWithTimeout(task: Function0<Any?>): Outcome {
            val locator = CpuInfoLocator(task)
            var list: ArrayList<StackTraceElement>? = null
            // Handed to ThreadCaptureTask and read after a timeout to get that thread's stack
            // trace.
            val reference = AtomicReference<Thread?>(null)
            val flag = ThreadFlags.inheritedFlag.get() as Boolean?
            var submitted: Any?
            try {
                submitted = BackgroundExecutor.executor.submit(ThreadCaptureTask(reference, locator))
            } catch (e: Throwable) {
                submitted = ResultFactory.create(e)
            }
            val e1 = ResultValue.exceptionOrNull(submitted)
            var o: Any?
            if (e1 == null) {
                val future = submitted as Future<*>
                try {
                    // Waits at most 1000 ms; a late, failing or cancelled task makes get throw,
                    // and the exception is stored as a failure value.
                    o = future.get(1000L, TimeUnit.MILLISECONDS)
                } catch (e: Throwable) {
                    o = ResultFactory.create(e)
                }
                val e2 = ResultValue.exceptionOrNull(o)
                if (e2 != null) {
                    try {
                        // Non-timeout errors are rethrown only so the catch below stores them as
                        // failure values; a timeout is rethrown as a k0 built from the captured
                        // stack list, which may be null, and the TimeoutException.
                        if (e2 !is TimeoutException) {
                            throw e2
                        }
                        // Capture where the worker thread was stuck when the timeout hit
                        val thread = reference.get()
                        if (thread != null) {
                            val stackTrace = thread.stackTrace
                            if (stackTrace != null) {
                                list = ListUtil.toArrayList(stackTrace)
                            }
                        }
                        throw k0(list, e2)
                    } catch (e3: Throwable) {
                        o = ResultFactory.create(e3)
                    }
                }
                // Any failure, including a timeout, cancels the future with interruption, and an
                // exception from cancel is discarded.
                if (ResultValue.exceptionOrNull(o) != null) {
                    try {
                        future.cancel(true)
                    } catch (e3: Throwable) {
                        ResultFactory.create(e3)
                    }
                }
            } else {
                o = ResultFactory.create(e1)
            }
            // An ErrorResult's Throwable is replaced by an ErrorDetail: a TimeoutDetail built from
            // the k0's TimeoutException cause, or a GenericErrorDetail for any other error.
            var outcome = toResult(o)
            if (outcome !is ValueWrapper2) {
                if (outcome !is ErrorResult) {
                    throw NoWhenBranchMatchedException()
                }
                val error = outcome.value as Throwable
                val detail: ErrorDetail
                if (error is k0) {
                    val stackTraceList = error.C
                    val cause = error.cause
                    detail = TimeoutDetail(cause as TimeoutException)
                } else {
                    detail = GenericErrorDetail(error)
                }
                outcome = ErrorResult(detail)
            }
            return outcome
        }
        // A failure value becomes an ErrorResult with its exception; anything else passes
        // ResultFactory.check and is wrapped as a success.
        fun toResult(o: Any?): Outcome {
            if (o !is ResultValue.Failure) {
                ResultFactory.check(o)
                return ValueWrapper2(o)
            } else {
                return ErrorResult(ResultValue.exceptionOrNull(o)!!)
            }
        }

        // Flattens a success whose value is itself an Outcome; an ErrorResult is returned
        // unchanged.
        fun unwrapResult(outcome0: Outcome): Outcome {
            var outcome = outcome0
            if (!(outcome is ValueWrapper2)) {
                outcome = if (!(outcome is ErrorResult)) {
                    throw NoWhenBranchMatchedException()
                } else {
                    outcome
                }
            } else {
                outcome = outcome.value as Outcome
            }
            return outcome
        }
        // Returns true only when the package requests ACCESS_MOCK_LOCATION; a null permission
        // array throws inside the try and falls back to false.
        fun hasMockLocationPermission(info: PackageInfo): Boolean {
            val o: Any? = try {
                val requestedPermissions = info.requestedPermissions!!
                ListUtil.toArrayList(requestedPermissions).any { it == "android.permission.ACCESS_MOCK_LOCATION" }
            } catch (e: Throwable) {
                ResultFactory.create(e)
            }
            return getOrDefault(toResult(o), false) as Boolean
        }

        // Runs the task through runWithTimeout inside a WrappedTask, then swaps the stored
        // ErrorDetail for its cause so callers get an ErrorResult holding that cause.
        fun runSafely(task: Function0<Any?>): Outcome {
            var outcome = runWithTimeout(WrappedTask(task))
            if (outcome !is ValueWrapper2) {
                if (outcome !is ErrorResult) {
                    throw NoWhenBranchMatchedException()
                }
                val cause = (outcome.value as ErrorDetail).cause
                outcome = ErrorResult(cause)
            }
            return outcome
        }
    }
    /**
     * Requires certificatesByPrincipal to be set, replaces it with an unmodifiable view, and
     * builds the config from version and that map; this instance must be a MapHolder3 or the cast
     * throws.
     */
    open fun build(): SplitInstallTestConfig {
        val holder = this as MapHolder3
        val map = holder.certificatesByPrincipal
        if (map == null) {
            throw IllegalStateException("Property \"splitInstallErrorCodeByModule\" has not been set")
        }
        val map1 = Collections.unmodifiableMap(map)
        if (map1 == null) {
            throw NullPointerException("Null splitInstallErrorCodeByModule")
        }
        holder.certificatesByPrincipal = map1
        val holder1 = this as MapHolder3
        if (holder1.certificatesByPrincipal == null) {
            throw IllegalStateException("Missing required properties: splitInstallErrorCodeByModule")
        }
        return SplitInstallTestConfig(holder1.version, holder1.certificatesByPrincipal)
    }
}
