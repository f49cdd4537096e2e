/*
 * Callback receiving one EmptyEventRecord result through onResult, typed by T.
 */
package unnamed;

public interface ResultCallback12<T> {
    void onResult(EmptyEventRecord<T> result);
}
