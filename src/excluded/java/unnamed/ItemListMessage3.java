/*
 * Message type holding one items field; j maps operation codes to byte 1, an fs3 descriptor, a new
 * instance, a ProtoCopyFactory or the shared default instance.
 */
package unnamed;

public final class ItemListMessage3 extends xr3 implements Xr3 {
    private static final ItemListMessage3 DEFAULT_INSTANCE;
    private SettingsOrBuilder items;

    static {
        ItemListMessage3 instance = new ItemListMessage3();
        DEFAULT_INSTANCE = instance;
        xr3.f(ItemListMessage3.class, instance);
    }

    public ItemListMessage3() {
        // Every new message, the default instance included, starts with items set to Nr3.B rather
        // than null.
        this.items = Nr3.B;
    }

    @Override
    public final Object j(int operation, xr3 argument) {
        operation--;
        if (operation != 0) {
            ItemListMessage3 defaultInstance = DEFAULT_INSTANCE;
            if (operation != 2) {
                if (operation != 3) {
                    if (operation != 4) {
                        if (operation != 5) {
                            return null;
                        }
                    } else {
                        return new ProtoCopyFactory(defaultInstance);
                    }

                    return defaultInstance;
                }
                // Code 4 returns a fresh message, whose constructor sets items to Nr3.B again.
                return new ItemListMessage3();
            }
            return new fs3(defaultInstance, "", new Object[]{""});
        }
        return (byte) 1;
    }
}
