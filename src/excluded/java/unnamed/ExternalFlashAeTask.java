/*
 * Defers enabling or disabling external-flash AE to the owner's executor: attachCompleter wraps
 * owner, flag and completer in an ActivationTask, queues it, and returns a fixed label for the
 * pending result.
 */
package unnamed;

public final class ExternalFlashAeTask implements Callback3.Resolver {
	public final FlashModeControl owner;
	public final boolean enable;

	public ExternalFlashAeTask(FlashModeControl owner, boolean enable) {
		this.owner = owner;
		this.enable = enable;
	}

	@Override
	public final Object attachCompleter(Callback3.Completer completer) {
		FlashModeControl control = this.owner;
		control.getClass();
		ActivationTask task = new ActivationTask(control, this.enable, completer);
		control.executor.execute(task);
		return "enableExternalFlashAeMode";
	}
}
