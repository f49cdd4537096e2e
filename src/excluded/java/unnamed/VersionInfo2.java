/*
 * Persistable triple of major, minor and patch numbers. Its static keys are 0, 1 and 2 written in
 * base 36, which gives "0", "1" and "2".
 */
package unnamed;

public final class VersionInfo2 implements Persistable {

    public static final String KEY_MAJOR;
    public static final String KEY_MINOR;
    public static final String KEY_PATCH;

    public final int major;
    public final int minor;
    public final int patch;

    static {
        int i2 = BinarySearchUtil.SDK_INT;
        int i3 = 0;
        KEY_MAJOR = Integer.toString(i3, 36);
        int i4 = 1;
        KEY_MINOR = Integer.toString(i4, 36);
        int i5 = 2;
        KEY_PATCH = Integer.toString(i5, 36);
    }

    public VersionInfo2(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

}
