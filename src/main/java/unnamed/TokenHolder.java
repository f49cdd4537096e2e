/*
 * Holds one token string, fixed at construction and never reassigned afterwards.
 */
package unnamed;

public final class TokenHolder {
    public final String token;

    public TokenHolder(String str) {
        this.token = str;
    }
}
