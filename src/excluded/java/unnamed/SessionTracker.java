/*
 * recordPageView builds a page location from a path, or "auto" if the path is empty, and the
 * Bundle's entries as query parameters. It stores that location and the current time on the
 * analytics session. hasSession and isSessionExpired read that timestamp, and the session expires
 * once the time since it passes the SESSION_TIMEOUT setting.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

public final class SessionTracker
{
	public SessionTracker(MeasurementService analytics)
	{
		this.analytics = analytics;
	}

	public final void recordPageView(Bundle arguments, String path)
	{
		MeasurementService analytics = this.analytics;

		EventStore eventStore = analytics.store;
		MeasurementService.requireInitialized(eventStore);
		// Runs before the disabled check, so the store is reset even when analytics is disabled.
		eventStore.reset();

		if (!analytics.isDisabled())
		{
			String pageLocation = null;

			// An empty Bundle leaves pageLocation null, so nothing is recorded for it.
			if (!arguments.isEmpty())
			{
				String pagePath = path;

				if (pagePath.isEmpty())
					pagePath = "auto";

				Uri.Builder builder = new Uri.Builder();
				builder.path(pagePath);

				for (String key : arguments.keySet())
				{
					builder.appendQueryParameter(key, arguments.getString(key));
				}

				pageLocation = builder.build().toString();
			}

			if (!TextUtils.isEmpty(pageLocation))
			{
				Session session = analytics.session;
				MeasurementService.requireSession(session);
				session.pageLocation.set(pageLocation);

				MeasurementService.requireSession(session);
				analytics.clock.getClass();

				// Reads the system clock directly; the analytics clock is only checked for null.
				long currentTime = System.currentTimeMillis();
				session.lastEvent.set(currentTime);
			}
		}
	}

	public final boolean hasSession()
	{
		Session session = analytics.session;
		MeasurementService.requireSession(session);
		// A timestamp of 0 means no page view has been recorded.
		return session.lastEvent.get() > 0L;
	}

	public final boolean isSessionExpired()
	{
		if (!hasSession())
			return false;

		MeasurementService analytics = this.analytics;

		analytics.clock.getClass();

		long inactiveMillis = System.currentTimeMillis();
		Session session = analytics.session;
		MeasurementService.requireSession(session);
		inactiveMillis -= session.lastEvent.get();

		ConfigKey<Long> sessionTimeout = ConfigKeys.SESSION_TIMEOUT;

		// The comparison is strict: if the elapsed time exactly equals the timeout, the session
		// has not expired yet.
		if (inactiveMillis > analytics.config.getLong(null, sessionTimeout))
			return true;

		return false;
	}

	public final MeasurementService analytics;
}
