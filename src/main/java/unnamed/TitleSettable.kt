/*
 * Contract for anything exposing a readable and writable nullable title.
 */
package unnamed

public interface TitleSettable {
    var title: CharSequence?
}
