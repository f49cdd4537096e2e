/*
 * Contract for objects that expose a token string along with its TokenInfo.
 */
package unnamed;

public interface Identifiable {

    public TokenInfo getInfo();

    public String getToken();

}
