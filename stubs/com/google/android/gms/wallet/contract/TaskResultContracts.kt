// Stand-in for Google Pay's activity result contracts (play-services-wallet, which the local repository does not
// hold): GetPaymentDataResult takes the payment data task and answers with its outcome. Google's shows its payment
// sheet when the task asks for a resolution; here no task does (the stand-in Google Pay, GooglePayReadiness, fails
// every load), so a finished task is answered at once and an unfinished one is answered as cancelled. Only the members
// the first commit calls.
package com.google.android.gms.wallet.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task

/** The outcome of a Google Pay task: its result when it succeeded, and its status. */
class ApiTaskResult<T>(val result: T?, val status: Status)

object TaskResultContracts {
    class GetPaymentDataResult<T> : ActivityResultContract<Task<T>, ApiTaskResult<T>>() {
        override fun getSynchronousResult(context: Context, input: Task<T>): SynchronousResult<ApiTaskResult<T>> =
            SynchronousResult(outcome(input))

        override fun createIntent(context: Context, input: Task<T>): Intent =
            throw IllegalStateException("the stand-in answers every task synchronously")

        override fun parseResult(resultCode: Int, intent: Intent?): ApiTaskResult<T> =
            ApiTaskResult(null, Status(CommonStatusCodes.CANCELED))

        private fun outcome(task: Task<T>): ApiTaskResult<T> = when {
            !task.isComplete || task.isCanceled -> ApiTaskResult(null, Status(CommonStatusCodes.CANCELED))
            task.isSuccessful -> ApiTaskResult(task.result, Status.RESULT_SUCCESS)
            else -> ApiTaskResult(null, Status(CommonStatusCodes.ERROR, task.exception?.message))
        }
    }
}
