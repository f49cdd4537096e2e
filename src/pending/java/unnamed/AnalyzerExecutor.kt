/*
 * Pairs an analyzer with a nullable ExecutorService.
 */
package unnamed

import java.util.concurrent.ExecutorService

class AnalyzerExecutor(
    val analyzer: Analysis.Analyzer,
    val executor: ExecutorService?
)
