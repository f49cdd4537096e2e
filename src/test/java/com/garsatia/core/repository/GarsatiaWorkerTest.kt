package com.garsatia.core.repository

import android.app.Application
import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.ProgressUpdater
import androidx.work.ForegroundUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.garsatia.core.SdkServer
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.UUID
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GarsatiaWorkerTest {

    private fun worker(runAttemptCount: Int): GarsatiaWorker {
        val executor = Executors.newSingleThreadExecutor()
        val input = Data.Builder().putString("Api", "key_abc").putString("Payload", "{\"events\":[]}").build()
        val parameters = WorkerParameters(UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(),
            runAttemptCount, 0, executor, Dispatchers.Default, WorkManagerTaskExecutor(executor),
            object : WorkerFactory() {
                override fun createWorker(c: Context, name: String, p: WorkerParameters) = null
            }, ProgressUpdater { _, _, _ -> error("unused") },
            ForegroundUpdater { _, _, _ -> error("unused") })
        return GarsatiaWorker(RuntimeEnvironment.getApplication(), parameters)
    }

    @Test
    fun tooManyRequestsIsRetriedUntilTheSeventyThirdAttemptGivesUp() {
        val server = SdkServer.start()
        SdkServer.sdk()
        server.answerWith(429)
        assertEquals(Result.retry(), worker(72).doWork())
        assertEquals(1, server.posts().size)
        assertEquals(Result.failure(), worker(73).doWork())
        assertEquals(1, server.posts().size)
    }
}
