/*
 * MP4 box with type "url " whose reported size is fixed at 4 bytes and whose string form lists no
 * fields.
 */
package unnamed;

public final class DataEntryUrlBox extends BaseBox {
    public static final JoinPoint.StaticPart toStringJoinPoint;

    public DataEntryUrlBox() {
        // The box type is four characters, including the trailing space.
        super("url ");
    }

    @Override
    public final long getSize() {
        return 4L;
    }

    public final String toString() {
        // Passes a join point built from the static part to HashHelper.release before returning;
        // the static part is created once in the class initializer.
        HashHelper.release(ClassResolver4.invoke(toStringJoinPoint, this, this));
        return "DataEntryUrlBox[]";
    }

    static {
        ClassResolver4 factory = new ClassResolver4(DataEntryUrlBox.class, "DataEntryUrlBox.java");
        toStringJoinPoint = factory.newBuilder(factory.parseSpec("toString", "org.mp4parser.boxes.iso14496.part12.DataEntryUrlBox", "", "", "java.lang.String"));
    }
}
