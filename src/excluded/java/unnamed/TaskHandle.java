/*
 * execute hands this handle to its owner's process method to do the work.
 */
package unnamed;

public final class TaskHandle extends Job {
	public final TextSubtitleDecoder owner;

	public TaskHandle(TextSubtitleDecoder owner) {
		this.owner = owner;
	}

	@Override
	public final void execute() {
		this.owner.process(this);
	}
}
