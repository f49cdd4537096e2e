/*
 * A callback interface that receives status updates and one setup notice carrying the connection,
 * capabilities and caption input state.
 */
package unnamed;

public interface ConnectionListener {
    void onStatus(BitReader2 status);

    void onSetup(ConnectionHandle connection, StubCallbacks capabilities, CaptionStates.CaptionInputState settings);
}
