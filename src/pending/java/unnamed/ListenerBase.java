/*
 * Abstract Observer with no members of its own, leaving everything to subclasses.
 */
package unnamed;

public abstract class ListenerBase implements Observer {
}
