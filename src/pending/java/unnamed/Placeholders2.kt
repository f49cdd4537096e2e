/*
 * Shared empty TextRecord whose four fields are all empty strings.
 */
package unnamed

public object Placeholders2 {
    public val EMPTY: TextRecord = TextRecord("", "", "", "")
}
