/*
 * One class provides three shared instances told apart by kind, and invoke switches on that kind
 * to pick what it returns.
 */
package unnamed;

import kotlin.Unit;

public final class SwitchProvider implements Producer {
    public static final SwitchProvider primaryProvider = new SwitchProvider(0);
    public static final SwitchProvider secondaryProvider = new SwitchProvider(1);
    public static final SwitchProvider fallbackProvider = new SwitchProvider(2);
    public final int kind;

    public SwitchProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Reading the registry makes sure its class is initialized first.
                ProviderRegistry rm = ProviderRegistry.INSTANCE;
                // Kind 0 returns the lazily held value from builtInsHolder. Kind 1, kind 2 and any
                // other kind return Unit.INSTANCE.
                return (DefaultBuiltInsModule) DefaultBuiltInsModule.builtInsHolder.getValue();
            case 1:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
