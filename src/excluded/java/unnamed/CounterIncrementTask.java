/*
 * Increments PhenotypeFlag.generation by one, atomically, each time it runs.
 */
package unnamed;

public final class CounterIncrementTask implements Runnable {
  @Override
  public final void run() {
    PhenotypeFlag.generation.incrementAndGet();
  }
}
