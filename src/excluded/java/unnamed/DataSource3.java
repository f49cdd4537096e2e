/*
 * Abstract source whose body, length and headers are supplied by subclasses.
 */
package unnamed;

public abstract class DataSource3 {
    public abstract Body getBody();

    public abstract long getLength();

    public abstract Headers getHeaders();
}
