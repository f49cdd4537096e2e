/*
 * Runnable whose constructor picks its job. With a task queue, it drains the queue, running each
 * polled task and timing it in FINE-level logs. The no-argument form needs its target set to a
 * measurement service before it runs. On that path it flushes the diagnostic settings. If their
 * count is exactly one, it starts the analytics sink on a new thread; otherwise it logs that the
 * app is not eligible.
 */
package unnamed

import java.util.logging.Level

class DispatchRunnable10 : Runnable {
	val type: Int
	var target: Any?

	constructor() {
		type = 1
		target = null
	}

	constructor(taskQueue: TaskQueue) {
		type = 0
		target = taskQueue
	}

	override fun run() {
		when (this.type) {
			0 -> {
				val taskQueue = target as TaskQueue
				while (true) {
					// Polls under the queue's lock; a null task ends the loop.
					val task = synchronized(taskQueue) { taskQueue.pollNext() } ?: break
					val listener = task.listener!!
					val isLoggable = TaskQueue.logger.isLoggable(Level.FINE)
					// Stays -1 unless logging is on, and is read only when it is.
					var nanoTime = -1L
					if (isLoggable) {
						nanoTime = System.nanoTime()
						FlowKt.log(task, listener, "starting")
					}
					try {
						TaskQueue.runTask(taskQueue, task)
					} catch (th: Throwable) {
						try {
							// Reschedules this runnable on the queue's executor so later tasks
							// still run. It logs the failure and then rethrows.
							taskQueue.executor.execute(this)
						} finally {
							if (isLoggable) {
								FlowKt.log(
									task,
									listener,
									"failed a run in ".plus(FlowKt.formatDuration(System.nanoTime() - nanoTime))
								)
							}
						}
						throw th
					}
					if (isLoggable) {
						FlowKt.log(
							task,
							listener,
							"finished run in ".plus(FlowKt.formatDuration(System.nanoTime() - nanoTime))
						)
					}
				}
			}

			else -> {
				val measurementService = target as MeasurementService
				val diagnosticSettings = measurementService.settings
				MeasurementService.checkSettingsReady(diagnosticSettings)
				diagnosticSettings.flush()
				if (diagnosticSettings.count() == 1L) {
					val analyticsSink = measurementService.analyticsSink
					MeasurementService.checkSinkReady(analyticsSink)
					val sinkRunnable = FlowTreeStateConfig(1)
					sinkRunnable.target = analyticsSink
					Thread(sinkRunnable).start()
					return
				}
				val diagnostics = measurementService.diagnostics
				MeasurementService.checkDiagnosticsReady(diagnostics)
				diagnostics.logger.log("registerTrigger called but app not eligible")
			}
		}
	}
}
