/*
 * Bundles three callback interfaces in one class. classId is set only by the constructor used: 3,
 * 0 or 1, and the two constructors that take arguments ignore them. Each call to create extractors
 * returns one new PassThroughListener, and a transition is handed straight to its callback.
 */
package unnamed;

public final class CompositeListener implements ListenerGroup.Event, ExtractorsFactory, SceneTransition.Listener {
    public final int classId;

    public CompositeListener() {
        this.classId = 3;
    }

    @Override
    public Extractor[] createExtractors() {
        return new Extractor[]{new PassThroughListener()};
    }

    @Override
    public void onTransition(SceneTransition.Callback callback, SceneTransition transition) {
        callback.apply(transition);
    }

    @Override
    public void invoke(Object obj) {
        // Both branches only cast and null-check the payload, so classId never changes the
        // outcome. A wrong argument type throws ClassCastException.
        int id = this.classId;
        EventPayload payload = (EventPayload) obj;
        switch (id) {
            case 0:
                payload.getClass();
                return;
            default:
                payload.getClass();
                return;
        }
    }

    public CompositeListener(EventPayload.Builder state, long timeUs) {
        this.classId = 0;
    }

    public CompositeListener(EventPayload.Builder state, MediaMetadataInfo metadata) {
        this.classId = 1;
    }
}
