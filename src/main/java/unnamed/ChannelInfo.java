/*
 * Read-only contract for a channel's identifying details, count and enabled state.
 */
package unnamed;

public interface ChannelInfo {
    String getName();

    int getCount();

    String getSecret();

    String getToken();

    boolean isEnabled();
}
