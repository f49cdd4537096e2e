/*
 * Gathers fourteen name strings, each taken from getName on a singleton name object when the class
 * initializes; the class is abstract and only holds these constants.
 */
package unnamed;

public abstract class ConstantNames {
    public static final String ALPHA = AlphaName.INSTANCE.getName();
    public static final String BRAVO = BravoName.INSTANCE.getName();
    public static final String CHARLIE = CharlieName.INSTANCE.getName();
    public static final String DELTA = DeltaName.INSTANCE.getName();
    public static final String ECHO = EchoName.INSTANCE.getName();
    public static final String FOXTROT = FoxtrotName.INSTANCE.getName();
    public static final String GOLF = GolfName.INSTANCE.getName();
    public static final String HOTEL = HotelName.INSTANCE.getName();
    public static final String INDIA;
    public static final String JULIETT;
    public static final String KILO;
    public static final String LIMA;
    public static final String MIKE;
    public static final String NOVEMBER;

    static {
        // The field initializers above run first, in order; PrimerName's name is fetched here
        // before INDIA and is not stored.
        PrimerName.INSTANCE.getName();
        INDIA = IndiaName.INSTANCE.getName();
        JULIETT = JuliettName.INSTANCE.getName();
        KILO = KiloName.INSTANCE.getName();
        LIMA = LimaName.INSTANCE.getName();
        MIKE = MikeName.INSTANCE.getName();
        NOVEMBER = NovemberName.INSTANCE.getName();
    }
}
