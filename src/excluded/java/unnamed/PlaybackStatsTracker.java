/*
 * Groups player analytics events into sessions, each keyed by a generated id and tied to a window
 * index and, optionally, a media period id. updateActiveSession and updateSession route each event
 * through getOrCreateSession, which matches the event against existing sessions or creates a new
 * one. They then update activeSessionId and notify the MediaMetricsReporter when a session becomes
 * active. finishSession clears the active id and records a watermark, and events whose L falls
 * below it are ignored. The window and period fields are scratch objects reused by timeline
 * lookups, and metricsReporter must be set before any update because it is dereferenced
 * unconditionally.
 */
package unnamed;

import android.media.metrics.PlaybackMetrics;

import androidx.media3.exoplayer.source.COM4.com9;

import java.util.HashMap;
import java.util.Random;

public final class PlaybackStatsTracker {
    public static final SessionIdSupplier sessionIdGenerator = new SessionIdSupplier();

    public static final Random random = new Random();
    public final Timeline.Window2 window;
    public final Timeline.Period period;
    public final HashMap<String, PlaybackStatsTracker.Session> sessions;
    public Timeline timeline;
    public String activeSessionId;
    /**
     * Holds the start of the last finished session, or -1. Plus one, it is the lowest L an event
     * may have when no active session has a start.
     */
    public long lastSessionEndTimeMs;

    public MediaMetricsReporter metricsReporter;

    public PlaybackStatsTracker() {
        this.window = new Timeline.Window2();
        this.period = new Timeline.Period();
        this.sessions = new HashMap();
        this.timeline = Timeline.EMPTY;
        this.lastSessionEndTimeMs = -1L;
    }

    public final void finishSession(PlaybackStatsTracker.Session session) {
        if (session.startTimeMs != -1L) {
            this.lastSessionEndTimeMs = session.startTimeMs;
        }

        this.activeSessionId = null;
    }

    /**
     * Among the sessions matching the window or period id, picks the one with the smallest start;
     * a matching session whose start is -1 takes precedence. A tie replaces the current pick only
     * when both sessions carry a media period id. Example: matching sessions starting at 10 and 5
     * yield the one at 5. With no match, a new session is created and stored.
     */
    public final Session getOrCreateSession(int windowIndex, com9 mediaPeriodId) {
        PlaybackStatsTracker.Session sessionSession = null;
        long bestMatchPeriodStartTimeMs = Long.MAX_VALUE;
        for (PlaybackStatsTracker.Session session : this.sessions.values()) {
            // Before matching, a session with no start in the same window adopts the event's L as
            // its start once L reaches the threshold. The threshold is the active session's start,
            // or lastSessionEndTimeMs + 1.
            if (session.startTimeMs == -1L && windowIndex == session.windowIndex && mediaPeriodId != null) {
                PlaybackStatsTracker.Session activeSession = this.sessions.get(this.activeSessionId);
                long newStartTimeMs;
                if (activeSession != null && activeSession.startTimeMs != -1L) {
                    newStartTimeMs = activeSession.startTimeMs;
                } else {
                    newStartTimeMs = this.lastSessionEndTimeMs + 1L;
                }

                if (mediaPeriodId.L >= newStartTimeMs) {
                    session.startTimeMs = mediaPeriodId.L;
                }
            }

            com9 sessionMediaPeriodId = session.mediaPeriodId;
            if (mediaPeriodId == null) {
                if (windowIndex != session.windowIndex) {
                    continue;
                }
            } else {
                long sequenceNumber = mediaPeriodId.L;
                // A session without its own media period id matches only when the event's Code()
                // is false and L equals the session start. Otherwise L, Code and Z must all agree.
                if (sessionMediaPeriodId == null
                        ? mediaPeriodId.Code() || sequenceNumber != session.startTimeMs
                        : sequenceNumber != sessionMediaPeriodId.L
                                || mediaPeriodId.Code != sessionMediaPeriodId.Code
                                || mediaPeriodId.Z != sessionMediaPeriodId.Z) {
                    continue;
                }
            }

            long startTimeMs = session.startTimeMs;
            if (startTimeMs != -1L && startTimeMs >= bestMatchPeriodStartTimeMs) {
                if (startTimeMs == bestMatchPeriodStartTimeMs) {
                    int sdkInt = BinarySearchUtil.SDK_INT;
                    if (sessionSession.mediaPeriodId != null && sessionMediaPeriodId != null) {
                        sessionSession = session;
                    }
                }
                continue;
            }
            sessionSession = session;
            bestMatchPeriodStartTimeMs = startTimeMs;
        }

        if (sessionSession == null) {
            String sessionId = (String) sessionIdGenerator.get();
            sessionSession = new PlaybackStatsTracker.Session(sessionId, windowIndex, mediaPeriodId);
            this.sessions.put(sessionId, sessionSession);
        }

        return sessionSession;
    }

    /**
     * Drops events on an empty timeline, events whose L is below the threshold, and, while the
     * active session has no start, events from another window. It then ensures sessions exist for
     * the event and, when Code() is true, for the period built from Code, L and C, marking each
     * active once.
     */
    public final synchronized void updateSession(PlaybackAnalytics.EventTime eventTime) {
        // getClass() serves only as a null check, so a missing reporter throws here.
        this.metricsReporter.getClass();
        if (eventTime.timeline.isEmpty()) {
            return;
        }

        com9 eventMediaPeriodId = eventTime.mediaPeriodId;
        if (eventMediaPeriodId != null) {
            long eventPlaybackTimeMs = eventMediaPeriodId.L;
            PlaybackStatsTracker.Session activeSession = this.sessions.get(this.activeSessionId);
            long currentPlaybackTimeMs = activeSession != null && activeSession.startTimeMs != -1L ? activeSession.startTimeMs : this.lastSessionEndTimeMs + 1L;
            if (eventPlaybackTimeMs < currentPlaybackTimeMs) {
                return;
            }

            activeSession = this.sessions.get(this.activeSessionId);
            if (activeSession != null && activeSession.startTimeMs == -1L && activeSession.windowIndex != eventTime.windowIndex) {
                return;
            }
        }

        PlaybackStatsTracker.Session session = this.getOrCreateSession(eventTime.windowIndex, eventTime.mediaPeriodId);
        if (this.activeSessionId == null) {
            this.activeSessionId = session.sessionId;
        }

        if (eventTime.mediaPeriodId != null && eventTime.mediaPeriodId.Code()) {
            com9 mediaPeriodId = eventTime.mediaPeriodId;
            Object periodUid = mediaPeriodId.C;
            long adSessionStartTimeMs = mediaPeriodId.L;
            int adGroupIndex = mediaPeriodId.Code;
            com9 adMediaPeriodId = new com9(adGroupIndex, adSessionStartTimeMs, periodUid);
            PlaybackStatsTracker.Session adSession = this.getOrCreateSession(eventTime.windowIndex, adMediaPeriodId);
            if (!adSession.isActive) {
                adSession.isActive = true;
                eventTime.timeline.getPeriodByUid(eventTime.mediaPeriodId.C, this.period);
                this.period.getAdGroupTimeUs(eventTime.mediaPeriodId.Code);
                long contentPositionMs = Math.max(0L, BinarySearchUtil.usToMs(0L) + BinarySearchUtil.usToMs(this.period.positionInWindowUs));
                this.metricsReporter.getClass();
            }
        }

        if (!session.isActive) {
            session.isActive = true;
            this.metricsReporter.getClass();
        }

        // isFinished guards this block, so the reporter restarts its metrics at most once per
        // session, and only for events whose media period id is null or has Code() false.
        if (session.sessionId.equals(this.activeSessionId) && !session.isFinished) {
            session.isFinished = true;
            MediaMetricsReporter reporter = this.metricsReporter;
            String sessionId = session.sessionId;
            reporter.getClass();
            com9 mediaPeriodId = eventTime.mediaPeriodId;
            Timeline timeline = eventTime.timeline;
            if (mediaPeriodId == null || !mediaPeriodId.Code()) {
                reporter.endSession();
                reporter.sessionId = sessionId;
                reporter.metricsBuilder = (new PlaybackMetrics.Builder()).setPlayerName("AndroidXMedia3").setPlayerVersion("1.4.1");
                reporter.updateTimelineMetadata(timeline, mediaPeriodId);
            }
        }
    }

    /**
     * Makes the event's session the active one and passes the event to updateSession. On an empty
     * timeline it instead finishes the current active session, if any, without creating one.
     */
    public final void updateActiveSession(PlaybackAnalytics.EventTime eventTime) {
        boolean timelineEmpty = eventTime.timeline.isEmpty();
        HashMap<String, PlaybackStatsTracker.Session> sessions = this.sessions;
        if (timelineEmpty) {
            String sessionId = this.activeSessionId;
            if (sessionId != null) {
                PlaybackStatsTracker.Session activeSession = sessions.get(sessionId);
                activeSession.getClass();
                finishSession(activeSession);
            }
            return;
        }

        PlaybackStatsTracker.Session previousSession = sessions.get(this.activeSessionId);
        int windowIndex = eventTime.windowIndex;
        com9 mediaPeriodId = eventTime.mediaPeriodId;
        this.activeSessionId = getOrCreateSession(windowIndex, mediaPeriodId).sessionId;
        updateSession(eventTime);
        if (mediaPeriodId != null && mediaPeriodId.Code()) {
            long sequenceNumber = mediaPeriodId.L;
            // When the previous active session already starts at this L with the same Code and Z,
            // no extra session is added.
            if (previousSession != null && previousSession.startTimeMs == sequenceNumber) {
                com9 previousMediaPeriodId = previousSession.mediaPeriodId;
                if (previousMediaPeriodId != null
                        && previousMediaPeriodId.Code == mediaPeriodId.Code
                        && previousMediaPeriodId.Z == mediaPeriodId.Z) {
                    return;
                }
            }
            // Also make sure a session exists for the content around the ad.
            getOrCreateSession(windowIndex, new com9(sequenceNumber, mediaPeriodId.C));
            this.metricsReporter.getClass();
        }
    }

    /**
     * Resolves the window index by looking up the period's uid in the given timeline, which fills
     * the shared period object. It then returns the id of the matching or newly created session.
     */
    public final synchronized String getSessionId(Timeline timeline, com9 mediaPeriodId) {
        return this.getOrCreateSession(timeline.getPeriodByUid(mediaPeriodId.C, this.period).windowIndex, mediaPeriodId).sessionId;
    }

    /**
     * startTimeMs holds the L of the session's first period id, or -1 until one is assigned.
     * mediaPeriodId is kept only when that id's Code() is true.
     */
    public final class Session {
        public final String sessionId;
        public boolean isActive;
        public boolean isFinished;
        public int windowIndex;
        public long startTimeMs;
        public com9 mediaPeriodId;

        public Session(String sessionId, int firstWindowIndex, com9 firstMediaPeriodId) {
            this.sessionId = sessionId;
            this.windowIndex = firstWindowIndex;
            this.startTimeMs = firstMediaPeriodId == null ? -1L : firstMediaPeriodId.L;
            if (firstMediaPeriodId != null && firstMediaPeriodId.Code()) {
                this.mediaPeriodId = firstMediaPeriodId;
            }

        }

        /**
         * Reports whether an event lies past this session. Without an event period id, a different
         * window is enough; a session with no start never qualifies; a larger L always does.
         * Otherwise the event needs an equal or larger L and a period at least as late in its
         * timeline. Within the same period it needs a larger Code, or an equal Code with a larger
         * Z; when Code() is false, F must be -1 or above the session's Code. Example: session Code
         * 1 Z 0 against event Code 1 Z 2 gives true.
         */
        public final boolean shouldReplaceWith(PlaybackAnalytics.EventTime input) {
            com9 eventMediaPeriodId = input.mediaPeriodId;
            if (eventMediaPeriodId == null) {
                return this.windowIndex != input.windowIndex;
            }
            if (this.startTimeMs == -1L) {
                return false;
            }
            if (eventMediaPeriodId.L > this.startTimeMs) {
                return true;
            }
            if (this.mediaPeriodId == null) {
                return false;
            }

            int eventPeriodIndex = input.timeline.getIndexOfPeriod(eventMediaPeriodId.C);
            int sessionPeriodIndex = input.timeline.getIndexOfPeriod(this.mediaPeriodId.C);

            if (eventMediaPeriodId.L >= this.mediaPeriodId.L && eventPeriodIndex >= sessionPeriodIndex) {
                if (eventPeriodIndex > sessionPeriodIndex) {
                    return true;
                }

                if (eventMediaPeriodId.Code()) {
                    if (eventMediaPeriodId.Code > this.mediaPeriodId.Code) {
                        return true;
                    }

                    return eventMediaPeriodId.Code == this.mediaPeriodId.Code && eventMediaPeriodId.Z > this.mediaPeriodId.Z;
                }

                return eventMediaPeriodId.F == -1 || eventMediaPeriodId.F > this.mediaPeriodId.Code;
            }

            return false;
        }

        /**
         * Maps windowIndex from the old timeline into the new one and returns whether the session
         * survives. A window the old timeline has takes the window of the first of its periods
         * still present in the new timeline, or -1 if none is. An index past the old count is kept
         * only if the new timeline has that many windows. Example: old window 2 spans periods 3 to
         * 4; if only period 4 is found, at new index 1 in window 0, the index becomes 0. A stored
         * media period id must also still resolve.
         */
        public final boolean updateWindowIndex(Timeline oldTimeline, Timeline newTimeline) {
            int newWindowIndex = this.windowIndex;
            int oldWindowCount = oldTimeline.getWindowCount();
            resolved:
            {
                if (newWindowIndex < oldWindowCount) {
                    PlaybackStatsTracker tracker = PlaybackStatsTracker.this;
                    oldTimeline.getWindow(newWindowIndex, tracker.window);
                    Timeline.Window2 oldWindow = tracker.window;
                    for (int i = oldWindow.firstPeriodIndex; i <= oldWindow.lastPeriodIndex; i++) {
                        int index = newTimeline.getIndexOfPeriod(oldTimeline.getUidOfPeriod(i));
                        if (index != -1) {
                            newWindowIndex = newTimeline.getPeriod(index, tracker.period, false).windowIndex;
                            break resolved;
                        }
                    }
                    newWindowIndex = -1;
                } else if (newWindowIndex >= newTimeline.getWindowCount()) {
                    newWindowIndex = -1;
                }
            }
            this.windowIndex = newWindowIndex;

            if (newWindowIndex == -1) {
                return false;
            }

            com9 sessionMediaPeriodId = this.mediaPeriodId;
            if (sessionMediaPeriodId == null) {
                return true;
            }

            return newTimeline.getIndexOfPeriod(sessionMediaPeriodId.C) != -1;
        }
    }
}
