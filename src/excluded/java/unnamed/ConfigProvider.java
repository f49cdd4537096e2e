/*
 * Single-method interface returning an androidx camera Lpt7 object; T is unused there.
 */
package unnamed;

public interface ConfigProvider<T> {
    androidx.camera.core.impl.Lpt7 getConfig();
}
