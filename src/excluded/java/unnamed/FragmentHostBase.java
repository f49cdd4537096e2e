/*
 * Abstract base for objects that host fragments on behalf of one FragmentActivity, which serves as
 * both context and host; subclasses supply the host, inflation, reset, dump and the isAccepted
 * check.
 */
package unnamed;

import android.os.Handler;
import android.view.LayoutInflater;

import java.io.PrintWriter;

public abstract class FragmentHostBase<E> extends FragmentContainerBase {
	public final HostHelper helper = new HostHelper();
	public final androidx.fragment.app.FragmentActivity context;
	public final androidx.fragment.app.FragmentActivity host;
	public final Handler handler;

	public abstract androidx.fragment.app.FragmentActivity getHost();

	public abstract LayoutInflater getLayoutInflater();

	public abstract void reset();

	public FragmentHostBase(androidx.fragment.app.FragmentActivity context) {
		// The no-argument Handler binds to the constructing thread's Looper, so this constructor
		// must run on a thread that has one.
		Handler handler = new Handler();
		this.context = context;
		CommonHelpers2.checkNotNullWithMessage(context, "context == null");
		this.host = context;
		this.handler = handler;
	}

	public abstract void dump(PrintWriter writer, String[] args);

	public abstract boolean isAccepted(String value);
}
