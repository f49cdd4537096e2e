package unnamed;

import android.net.Uri;
import android.util.Pair;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * An immutable timeline made of a sequence of {@link Window2 windows} and {@link Period periods}.
 * Each window covers a range of consecutive periods, from {@link Window2#firstPeriodIndex} to
 * {@link Window2#lastPeriodIndex}.
 *
 * <p>Times equal to {@code -9223372036854775807L} are unset, and indices equal to {@code -1} are
 * unset.
 */
public abstract class Timeline {

  /** Holds information about a window in a {@link Timeline}. */
  public static final class Window2 {

    /**
     * Sentinel uid that equals only itself. set() puts it back in every window it fills, so
     * windows without a uid of their own compare equal on this field.
     */
    public static final Object PLACEHOLDER_UID = new Object();
    public static final MediaItem PLACEHOLDER_MEDIA_ITEM;

    static {
      MediaItem.ClippingConfiguration.Builder clippingBuilder =
          new MediaItem.ClippingConfiguration.Builder();
      com.google.common.collect.LpT8 emptyMap = com.google.common.collect.LpT8.c;
      com.google.common.collect.ImmutableList.com9 emptyIterator = com.google.common.collect.ImmutableList.Z;
      com.google.common.collect.cOm4 emptyList = com.google.common.collect.cOm4.a;
      List list = Collections.emptyList();
      com.google.common.collect.cOm4 subtitleList = com.google.common.collect.cOm4.a;
      MediaItem.LiveConfiguration.Builder liveBuilder = new MediaItem.LiveConfiguration.Builder();
      MediaItem.RequestMetadata requestMetadata = MediaItem.RequestMetadata.EMPTY;
      Uri uri = Uri.EMPTY;
      MediaItem.LocalConfiguration localConfiguration =
          uri != null
              ? new MediaItem.LocalConfiguration(
                  uri, null, null, list, subtitleList, null, -9223372036854775807L)
              : null;
      // Built once and shared. set() puts it in place of a null media item.
      PLACEHOLDER_MEDIA_ITEM =
          new MediaItem(
              "androidx.media3.common.Timeline",
              new MediaItem.ClippingProperties(clippingBuilder),
              localConfiguration,
              new MediaItem.LiveConfiguration(liveBuilder),
              MediaMetadata.EMPTY,
              requestMetadata);
      IndexKeys.of(1, 2, 3, 4, 5);
      IndexKeys.of(6, 7, 8, 9, 10);
      Util.intToKey(11);
      Util.intToKey(12);
      Util.intToKey(13);
    }

    /** The uid of the window. */
    public Object mediaItemUid = PLACEHOLDER_UID;

    /**
     * Neither compared in equals nor used in hashCode, so windows that differ only in tag are
     * equal.
     */
    @Deprecated
    public Object tag;

    /** The {@link MediaItem} of the window. */
    public MediaItem mediaItem = PLACEHOLDER_MEDIA_ITEM;

    public long presentationStartTimeMs;

    public long windowStartTimeMs;

    public long elapsedRealtimeEpochOffsetMs;

    /** Whether it is possible to seek within this window. */
    public boolean isSeekable;

    /** Whether this window may change when the timeline is updated. */
    public boolean isDynamic;

    /** Live configuration of the window, or null if there is none. */
    public MediaItem.LiveConfiguration liveConfiguration;

    /** Whether this window contains placeholder information. */
    public boolean isPlaceholder;

    /** The default position relative to the start of the window, in microseconds, or unset. */
    public long defaultPositionUs;

    /** The duration of this window in microseconds, or unset. */
    public long durationUs;

    /** The position of the window in the first period, in microseconds. */
    public long positionInFirstPeriodUs;

    /** The index of the first period that belongs to this window. */
    public int firstPeriodIndex;

    /** The index of the last period that belongs to this window. */
    public int lastPeriodIndex;

    /**
     * Assigns properties to the window. The uid is reset to {@link #PLACEHOLDER_UID}, the period
     * indices and {@link #positionInFirstPeriodUs} to zero, and {@link #isPlaceholder} to false.
     */
    public void set(
        MediaItem mediaItem,
        long presentationStartTimeMs,
        long windowStartTimeMs,
        long elapsedRealtimeEpochOffsetMs,
        boolean isSeekable,
        boolean isDynamic,
        MediaItem.LiveConfiguration liveConfiguration,
        long defaultPositionUs,
        long durationUs) {
      this.mediaItemUid = PLACEHOLDER_UID;
      // Keeps mediaItem non-null, which hashCode needs because it calls mediaItem.hashCode()
      // without a check.
      this.mediaItem = mediaItem != null ? mediaItem : PLACEHOLDER_MEDIA_ITEM;
      if (mediaItem != null) {
        MediaItem.LocalConfiguration localConfiguration = mediaItem.localConfiguration;
        if (localConfiguration != null) {
          Uri uri = localConfiguration.uri;
        }
      }
      this.presentationStartTimeMs = presentationStartTimeMs;
      this.windowStartTimeMs = windowStartTimeMs;
      this.elapsedRealtimeEpochOffsetMs = elapsedRealtimeEpochOffsetMs;
      this.isSeekable = isSeekable;
      this.isDynamic = isDynamic;
      this.liveConfiguration = liveConfiguration;
      this.defaultPositionUs = defaultPositionUs;
      this.durationUs = durationUs;
      // set() always zeroes these. Callers whose window spans more than one period, or starts
      // inside its first period, must assign them after calling set().
      this.firstPeriodIndex = 0;
      this.lastPeriodIndex = 0;
      this.positionInFirstPeriodUs = 0;
      this.isPlaceholder = false;
    }

    /** Returns whether {@link #liveConfiguration} is set. */
    public boolean hasLiveConfiguration() {
      return liveConfiguration != null;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }

      if (obj == null || Window2.class != obj.getClass()) {
        return false;
      }

      Window2 that = (Window2) obj;
      return Util.areEqual(mediaItemUid, that.mediaItemUid)
          && Util.areEqual(mediaItem, that.mediaItem)
          && Util.areEqual(null, null)
          && Util.areEqual(liveConfiguration, that.liveConfiguration)
          && presentationStartTimeMs == that.presentationStartTimeMs
          && windowStartTimeMs == that.windowStartTimeMs
          && elapsedRealtimeEpochOffsetMs == that.elapsedRealtimeEpochOffsetMs
          && isSeekable == that.isSeekable
          && isDynamic == that.isDynamic
          && isPlaceholder == that.isPlaceholder
          && defaultPositionUs == that.defaultPositionUs
          && durationUs == that.durationUs
          && firstPeriodIndex == that.firstPeriodIndex
          && lastPeriodIndex == that.lastPeriodIndex
          && positionInFirstPeriodUs == that.positionInFirstPeriodUs;
    }

    @Override
    public int hashCode() {
      int result = 7;
      // Neither uid nor mediaItem is null-checked here. A public assignment of null to either
      // makes hashCode throw NullPointerException.
      result = 31 * result + mediaItemUid.hashCode();
      result = 31 * result + mediaItem.hashCode();
      // Slot of a value that is always null.
      result = 31 * result;
      result = 31 * result + (liveConfiguration == null ? 0 : liveConfiguration.hashCode());
      // Folds a long into an int like Long.hashCode. For the unset value 0x8000000000000001 the
      // high and low words XOR to 0x80000001, which is -2147483647.
      result = 31 * result + (int) (presentationStartTimeMs ^ (presentationStartTimeMs >>> 32));
      result = 31 * result + (int) (windowStartTimeMs ^ (windowStartTimeMs >>> 32));
      result =
          31 * result
              + (int) (elapsedRealtimeEpochOffsetMs ^ (elapsedRealtimeEpochOffsetMs >>> 32));
      result = 31 * result + (isSeekable ? 1 : 0);
      result = 31 * result + (isDynamic ? 1 : 0);
      result = 31 * result + (isPlaceholder ? 1 : 0);
      result = 31 * result + (int) (defaultPositionUs ^ (defaultPositionUs >>> 32));
      result = 31 * result + (int) (durationUs ^ (durationUs >>> 32));
      result = 31 * result + firstPeriodIndex;
      result = 31 * result + lastPeriodIndex;
      result = 31 * result + (int) (positionInFirstPeriodUs ^ (positionInFirstPeriodUs >>> 32));
      return result;
    }
  }

  /**
   * Holds information about a period in a {@link Timeline}, including the ad groups inserted into
   * it.
   */
  public static final class Period {

    /**
     * Part of equals and hashCode, and may be null.
     */
    public Integer id;

    /** The uid identifying the period. */
    public Object uid;

    /** The index of the window to which this period belongs. */
    public int windowIndex;

    /** The duration of this period in microseconds, or unset. */
    public long durationUs;

    /** The position of this period in its window, in microseconds. */
    public long positionInWindowUs;

    /** The ad playback state of the period. */
    public AdPlaybackState adPlaybackState;

    /** Whether this period contains placeholder information. */
    public boolean isPlaceholder;

    static {
      IndexKeys.of(0, 1, 2, 3, 4);
    }

    /** Creates a new instance without ads. */
    public Period() {
      // Starts non-null so the ad lookups and hashCode can dereference it. set() assigns whatever
      // it is given, so callers must not pass null.
      adPlaybackState = AdPlaybackState.NONE;
    }

    /** Assigns properties to the period. */
    public void set(
        Integer id,
        Object uid,
        int windowIndex,
        long durationUs,
        long positionInWindowUs,
        AdPlaybackState adPlaybackState,
        boolean isPlaceholder) {
      this.id = id;
      this.uid = uid;
      this.windowIndex = windowIndex;
      this.durationUs = durationUs;
      this.positionInWindowUs = positionInWindowUs;
      this.adPlaybackState = adPlaybackState;
      this.isPlaceholder = isPlaceholder;
    }

    /**
     * Returns the index of the first ad to play in the ad group with index {@code adGroupIndex}.
     */
    public int getFirstAdIndexToPlay(int adGroupIndex) {
      return adPlaybackState.getAdGroup(adGroupIndex).getNextAdIndexToPlay(-1);
    }

    /**
     * Consults the ad playback state when {@code adGroupIndex} is the last ad group; always
     * returns false.
     */
    public boolean isLastAdGroupPlaceholder(int adGroupIndex) {
      AdPlaybackState adPlaybackState = this.adPlaybackState;
      if (adGroupIndex == adPlaybackState.adGroupCount - 1) {
        adPlaybackState.isPlaceholderAdGroup(adGroupIndex);
      }
      return false;
    }

    /**
     * Returns the index of the next ad group after {@code positionUs} that should be played, or
     * -1 if there is none.
     */
    public int getAdGroupIndexAfterPositionUs(long positionUs) {
      AdPlaybackState adPlaybackState = this.adPlaybackState;
      long periodDurationUs = durationUs;
      int index = -1;
      // Long.MIN_VALUE, and positions at or past a known duration, return -1 at once. Inside the
      // loop a group is chosen only when positionUs is negative, because each group is taken to
      // start at 0. For example, positionUs -5 with group 0 of count -1 returns 0, while any
      // positionUs of 0 or more runs through all groups and returns -1.
      if (positionUs != Long.MIN_VALUE
          && (periodDurationUs == -9223372036854775807L || positionUs < periodDurationUs)) {
        int adGroupIndex = 0;
        int adGroupCount;
        while (true) {
          adGroupCount = adPlaybackState.adGroupCount;
          if (adGroupIndex >= adGroupCount) {
            break;
          }
          adPlaybackState.getAdGroup(adGroupIndex);
          adPlaybackState.getAdGroup(adGroupIndex);
          // Ad groups are treated as starting at time zero.
          if (0L > positionUs) {
            AdPlaybackState.AdGroup adGroup = adPlaybackState.getAdGroup(adGroupIndex);
            int count = adGroup.count;
            if (count == -1 || adGroup.getNextAdIndexToPlay(-1) < count) {
              break;
            }
          }
          adGroupIndex++;
        }
        // Reaching here without a break leaves adGroupIndex equal to adGroupCount, so index stays
        // -1.
        if (adGroupIndex < adGroupCount) {
          index = adGroupIndex;
        }
      }
      return index;
    }

    /**
     * Returns the index of the ad group at or before {@code positionUs} that still has ads to
     * play, or -1 if there is none.
     */
    public int getAdGroupIndexForPositionUs(long positionUs) {
      AdPlaybackState adPlaybackState = this.adPlaybackState;
      // Starts at the last group. With no groups this is -1 and the result is -1.
      int index = adPlaybackState.adGroupCount - 1;
      adPlaybackState.isPlaceholderAdGroup(index);
      // For positionUs of 0 or more the loop stops on its first pass and keeps the last group. A
      // negative position walks past index 0 to -1. Long.MIN_VALUE skips the loop and also keeps
      // the last group. Example with 3 groups: positionUs 0 gives index 2, and positionUs -1 gives
      // -1.
      for (; index >= 0 && positionUs != Long.MIN_VALUE; index--) {
        adPlaybackState.getAdGroup(index);
        if (positionUs >= 0L) {
          break;
        }
      }
      if (index >= 0) {
        AdPlaybackState.AdGroup adGroup = adPlaybackState.getAdGroup(index);
        int count = adGroup.count;
        // A count of -1 (not known) is taken as still having ads to play.
        if (count == -1) {
          return index;
        }
        for (int i = 0; i < count; i++) {
          int state = adGroup.states[i];
          // Only states 0 and 1 count as still to play. A group whose ads all have other states
          // gives -1.
          if (state == 0 || state == 1) {
            return index;
          }
        }
      }
      return -1;
    }

    /**
     * Returns the duration of the ad at index {@code adIndexInAdGroup} in the ad group at {@code
     * adGroupIndex}, or unset if the ad count is not known.
     */
    public long getAdDurationUs(int adGroupIndex, int adIndexInAdGroup) {
      AdPlaybackState.AdGroup adGroup = adPlaybackState.getAdGroup(adGroupIndex);
      // adIndexInAdGroup is not range-checked here; it must be a valid index into durationsUs.
      return adGroup.count != -1 ? adGroup.durationsUs[adIndexInAdGroup] : -9223372036854775807L;
    }

    /** Returns the time of the ad group at index {@code adGroupIndex}, which is always zero. */
    public long getAdGroupTimeUs(int adGroupIndex) {
      adPlaybackState.getAdGroup(adGroupIndex);
      return 0L;
    }

    /** Looks up the ad group at index {@code adGroupIndex}; always returns false. */
    public boolean isServerSideInsertedAdGroup(int adGroupIndex) {
      adPlaybackState.getAdGroup(adGroupIndex);
      return false;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }

      if (obj == null || Period.class != obj.getClass()) {
        return false;
      }

      Period that = (Period) obj;
      // Ids take part, so Timeline.equals fetches periods with setIds true on both sides.
      return Util.areEqual(id, that.id)
          && Util.areEqual(uid, that.uid)
          && windowIndex == that.windowIndex
          && durationUs == that.durationUs
          && positionInWindowUs == that.positionInWindowUs
          && isPlaceholder == that.isPlaceholder
          && Util.areEqual(adPlaybackState, that.adPlaybackState);
    }

    @Override
    public int hashCode() {
      int result = 7;
      result = 31 * result + (id == null ? 0 : id.hashCode());
      result = 31 * result + (uid == null ? 0 : uid.hashCode());
      result = 31 * result + windowIndex;
      result = 31 * result + (int) (durationUs ^ (durationUs >>> 32));
      result = 31 * result + (int) (positionInWindowUs ^ (positionInWindowUs >>> 32));
      result = 31 * result + (isPlaceholder ? 1 : 0);
      // Unlike id and uid, adPlaybackState is hashed without a null check.
      result = 31 * result + adPlaybackState.hashCode();
      return result;
    }
  }

  /** An empty timeline. */
  public static final Timeline EMPTY =
      new Timeline() {

        @Override
        public int getWindowCount() {
          return 0;
        }

        @Override
        public Window2 getWindow(
            int windowIndex, Window2 window, long defaultPositionProjectionUs) {
          // With zero windows and periods every index is out of range, and getIndexOfPeriod
          // reports -1 for any uid.
          throw new IndexOutOfBoundsException();
        }

        @Override
        public int getPeriodCount() {
          return 0;
        }

        @Override
        public Period getPeriod(int periodIndex, Period period, boolean setIds) {
          throw new IndexOutOfBoundsException();
        }

        @Override
        public int getIndexOfPeriod(Object uid) {
          return -1;
        }

        @Override
        public Object getUidOfPeriod(int periodIndex) {
          throw new IndexOutOfBoundsException();
        }
      };

  static {
    Util.intToKey(0);
    Util.intToKey(1);
    Util.intToKey(2);
  }
  /** Returns whether the timeline is empty. */
  public final boolean isEmpty() {
    // Counts windows only; periods are not consulted.
    return getWindowCount() == 0;
  }

  /** Returns the number of windows in the timeline. */
  public abstract int getWindowCount();

  /**
   * Populates a {@link Window2} with data for the window at the specified index.
   *
   * @param windowIndex The index of the window.
   * @param window The {@link Window2} to populate. Must not be null.
   * @param defaultPositionProjectionUs A duration into the future that the populated window's
   *     default start position should be projected.
   * @return The populated {@link Window2}, for convenience.
   */
  public abstract Window2 getWindow(
      int windowIndex, Window2 window, long defaultPositionProjectionUs);

  /**
   * Populates a {@link Window2} with data for the window at the specified index.
   *
   * <p>Equivalent to {@link #getWindow(int, Window2, long) getWindow(windowIndex, window, 0)}.
   *
   * @param windowIndex The index of the window.
   * @param window The {@link Window2} to populate. Must not be null.
   */
  public final void getWindow(int windowIndex, Window2 window) {
    getWindow(windowIndex, window, /* defaultPositionProjectionUs= */ 0);
  }

  /**
   * Returns the number of periods in the timeline.
   */
  public abstract int getPeriodCount();

  /**
   * Populates a {@link Period} with data for the period at the specified index.
   *
   * @param periodIndex The index of the period.
   * @param period The {@link Period} to populate. Must not be null.
   * @param setIds Whether the {@link Period#id} and {@link Period#uid} fields should be populated.
   * @return The populated {@link Period}, for convenience.
   */
  public abstract Period getPeriod(int periodIndex, Period period, boolean setIds);

  /**
   * Populates a {@link Period} with data for the period with the specified unique identifier.
   *
   * @param periodUid The uid of the period.
   * @param period The {@link Period} to populate.
   * @return The populated {@link Period}, for convenience.
   */
  public Period getPeriodByUid(Object periodUid, Period period) {
    // An unknown uid gives -1, which is passed on unchecked. The subclass's getPeriod decides what
    // happens; EMPTY throws IndexOutOfBoundsException.
    int periodIndex = getIndexOfPeriod(periodUid);
    return getPeriod(periodIndex, period, /* setIds= */ true);
  }

  /**
   * Returns the index of the period identified by its unique {@code uid}, or -1 if the period is
   * not in the timeline.
   */
  public abstract int getIndexOfPeriod(Object uid);

  /** Returns the unique id of the period identified by its index. */
  public abstract Object getUidOfPeriod(int periodIndex);

  /**
   * Returns the index of the first window in the playback order, or -1 if the timeline is empty.
   *
   * @param shuffleModeEnabled Whether shuffling is enabled.
   */
  public int getFirstWindowIndex(boolean shuffleModeEnabled) {
    // Ignores shuffleModeEnabled: the base order is plain index order from 0 to count - 1.
    if (isEmpty()) {
      return -1;
    }
    return 0;
  }

  /**
   * Returns the index of the last window in the playback order, or -1 if the timeline is empty.
   *
   * @param shuffleModeEnabled Whether shuffling is enabled.
   */
  public int getLastWindowIndex(boolean shuffleModeEnabled) {
    if (isEmpty()) {
      return -1;
    }
    return getWindowCount() - 1;
  }

  /**
   * Returns the index of the window after the window at index {@code windowIndex} depending on the
   * {@code repeatMode} (0 off, 1 one, 2 all) and whether shuffling is enabled.
   *
   * @return The index of the next window, or -1 if this is the last window.
   * @throws IllegalStateException If the repeat mode is unknown.
   */
  public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
    // windowIndex is not range-checked. Example with 3 windows at index 2: mode 0 gives -1, mode 1
    // gives 2, and mode 2 wraps to 0.
    switch (repeatMode) {
      case 0:
        return windowIndex == getLastWindowIndex(shuffleModeEnabled)
            ? -1
            : windowIndex + 1;
      case 1:
        return windowIndex;
      case 2:
        return windowIndex == getLastWindowIndex(shuffleModeEnabled)
            ? getFirstWindowIndex(shuffleModeEnabled)
            : windowIndex + 1;
      default:
        throw new IllegalStateException();
    }
  }

  /**
   * Returns the index of the window before the window at index {@code windowIndex} depending on the
   * {@code repeatMode} (0 off, 1 one, 2 all) and whether shuffling is enabled.
   *
   * @return The index of the previous window, or -1 if this is the first window.
   * @throws IllegalStateException If the repeat mode is unknown.
   */
  public int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
    // Mirror of getNextWindowIndex. At index 0 of 3 windows, mode 0 gives -1 and mode 2 wraps to
    // 2.
    switch (repeatMode) {
      case 0:
        return windowIndex == getFirstWindowIndex(shuffleModeEnabled)
            ? -1
            : windowIndex - 1;
      case 1:
        return windowIndex;
      case 2:
        return windowIndex == getFirstWindowIndex(shuffleModeEnabled)
            ? getLastWindowIndex(shuffleModeEnabled)
            : windowIndex - 1;
      default:
        throw new IllegalStateException();
    }
  }

  /**
   * Returns the index of the next period after the period at {@code periodIndex} depending on the
   * {@code repeatMode} and whether shuffling is enabled.
   *
   * @param periodIndex The index of the period whose successor is to be returned.
   * @param period A {@link Period} to be used internally. Must not be null.
   * @param window A {@link Window2} to be used internally. Must not be null.
   * @param repeatMode A repeat mode.
   * @param shuffleModeEnabled Whether shuffling is enabled.
   * @return The index of the next period, or -1 if this is the last period.
   */
  public final int getNextPeriodIndex(
      int periodIndex,
      Period period,
      Window2 window,
      int repeatMode,
      boolean shuffleModeEnabled) {
    // period and window are overwritten as scratch space. Repeat mode matters only at a window's
    // last period; inside a window the next period is always periodIndex + 1.
    int windowIndex = getPeriod(periodIndex, period, /* setIds= */ false).windowIndex;
    if (getWindow(windowIndex, window, /* defaultPositionProjectionUs= */ 0).lastPeriodIndex
        == periodIndex) {
      int nextWindowIndex = getNextWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
      if (nextWindowIndex == -1) {
        return -1;
      }
      // Example: window 0 covers periods 0 to 2 and window 1 covers 3 to 4. From period 2 the
      // result is 3. From period 4 it is -1 with mode 0, 0 with mode 2, and 3 with mode 1 (the
      // same window's first period).
      return getWindow(nextWindowIndex, window, /* defaultPositionProjectionUs= */ 0)
          .firstPeriodIndex;
    }
    return periodIndex + 1;
  }

  /**
   * Converts {@code (windowIndex, windowPositionUs)} to the corresponding {@code (periodUid,
   * periodPositionUs)}.
   *
   * @throws NullPointerException If the window has no default position and {@code
   *     windowPositionUs} is unset.
   */
  public final Pair<Object, Long> getPeriodPositionUs(
      Window2 window, Period period, int windowIndex, long windowPositionUs) {
    Pair<Object, Long> periodPosition =
        getPeriodPositionUs(
            window, period, windowIndex, windowPositionUs, /* defaultPositionProjectionUs= */ 0);
    Objects.requireNonNull(periodPosition);
    return periodPosition;
  }

  /**
   * Converts {@code (windowIndex, windowPositionUs)} to the corresponding {@code (periodUid,
   * periodPositionUs)}. The returned {@code periodPositionUs} is non-negative and, if the period's
   * duration is known, less than it.
   *
   * @param window A {@link Window2} that will be used internally. Must not be null.
   * @param period A {@link Period} that will be used internally. Must not be null.
   * @param windowIndex The index of the window.
   * @param windowPositionUs The window time, in microseconds, or unset to use the window's default
   *     start position.
   * @param defaultPositionProjectionUs A duration into the future that the window's default start
   *     position should be projected.
   * @return The corresponding (periodUid, periodPositionUs), or null if the default start position
   *     is needed but unset.
   */
  public final Pair<Object, Long> getPeriodPositionUs(
      Window2 window,
      Period period,
      int windowIndex,
      long windowPositionUs,
      long defaultPositionProjectionUs) {
    BinarySearchUtil.checkIndex(windowIndex, getWindowCount());
    getWindow(windowIndex, window, defaultPositionProjectionUs);
    // Unset means use the window's default. If that is unset too, return null rather than pick a
    // position.
    if (windowPositionUs == -9223372036854775807L) {
      windowPositionUs = window.defaultPositionUs;
      if (windowPositionUs == -9223372036854775807L) {
        return null;
      }
    }
    int periodIndex = window.firstPeriodIndex;
    getPeriod(periodIndex, period, /* setIds= */ false);
    // Walks forward while the next period starts at or before the target, and stops early when the
    // current period starts exactly at it. Example: with periods starting at 0, 1_000_000 and
    // 3_000_000 us, a target of 2_500_000 picks the second period, with period position 1_500_000.
    while (periodIndex < window.lastPeriodIndex
        && period.positionInWindowUs != windowPositionUs) {
      int nextPeriodIndex = periodIndex + 1;
      if (getPeriod(nextPeriodIndex, period, /* setIds= */ false).positionInWindowUs
          > windowPositionUs) {
        break;
      }
      periodIndex = nextPeriodIndex;
    }
    // Fetched again with ids so period.uid is filled; the search above skips them.
    getPeriod(periodIndex, period, /* setIds= */ true);
    long periodPositionUs = windowPositionUs - period.positionInWindowUs;
    long periodDurationUs = period.durationUs;
    // Clamps into [0, duration - 1]. With a 1_000_000 us period, 1_200_000 becomes 999_999 and
    // -300 becomes 0. With an unset duration only the lower bound applies.
    long position =
        Math.max(
            0,
            periodDurationUs != -9223372036854775807L
                ? Math.min(periodPositionUs, periodDurationUs - 1)
                : periodPositionUs);
    Object periodUid = period.uid;
    // Subclasses must fill uid when setIds is true, or this throws NullPointerException.
    Objects.requireNonNull(periodUid);

    return Pair.create(periodUid, position);
  }

  /**
   * Returns whether the two timelines are considered the same.
   */
  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Any two Timeline subclasses are equal when their content and shuffled order match; the
    // concrete class is not compared.
    if (!(obj instanceof Timeline)) {
      return false;
    }
    Timeline other = (Timeline) obj;
    // Counts are compared first so the loops below can index both timelines with the same bounds.
    if (other.getWindowCount() != getWindowCount() || other.getPeriodCount() != getPeriodCount()) {
      return false;
    }
    // Scratch objects are reused for every index. Each pair is compared before the next fetch
    // overwrites it.
    Window2 window = new Window2();
    Period period = new Period();
    Window2 otherWindow = new Window2();
    Period otherPeriod = new Period();
    for (int i = 0; i < getWindowCount(); i++) {
      if (!getWindow(i, window, /* defaultPositionProjectionUs= */ 0)
          .equals(other.getWindow(i, otherWindow, /* defaultPositionProjectionUs= */ 0))) {
        return false;
      }
    }
    for (int i = 0; i < getPeriodCount(); i++) {
      if (!getPeriod(i, period, /* setIds= */ true)
          .equals(other.getPeriod(i, otherPeriod, /* setIds= */ true))) {
        return false;
      }
    }
    // Beyond content, the shuffled playback order must match: the same first and last index, and
    // the same chain of next indices with repeat off. For two empty timelines both ends are -1 and
    // the loop is skipped.
    int windowIndex = getFirstWindowIndex(/* shuffleModeEnabled= */ true);
    if (windowIndex != other.getFirstWindowIndex(/* shuffleModeEnabled= */ true)) {
      return false;
    }
    int lastWindowIndex = getLastWindowIndex(/* shuffleModeEnabled= */ true);
    if (lastWindowIndex != other.getLastWindowIndex(/* shuffleModeEnabled= */ true)) {
      return false;
    }
    // Ends only when the chain reaches lastWindowIndex; a shuffle order that never gets there
    // keeps this loop running.
    while (windowIndex != lastWindowIndex) {
      int nextWindowIndex =
          getNextWindowIndex(windowIndex, /* repeatMode= */ 0, /* shuffleModeEnabled= */ true);
      if (nextWindowIndex
          != other.getNextWindowIndex(
              windowIndex, /* repeatMode= */ 0, /* shuffleModeEnabled= */ true)) {
        return false;
      }
      windowIndex = nextWindowIndex;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Mixes in the same things equals compares, so equal timelines hash equally: counts, every
    // window and period (with ids), and the shuffled order.
    Window2 window = new Window2();
    Period period = new Period();
    int result = 7;
    int windowCount = getWindowCount();
    result = 31 * result + windowCount;
    for (int i = 0; i < getWindowCount(); i++) {
      result = 31 * result + getWindow(i, window, /* defaultPositionProjectionUs= */ 0).hashCode();
    }
    int periodCount = getPeriodCount();
    result = 31 * result + periodCount;
    for (int i = 0; i < getPeriodCount(); i++) {
      result = 31 * result + getPeriod(i, period, /* setIds= */ true).hashCode();
    }
    int firstWindowIndex = getFirstWindowIndex(/* shuffleModeEnabled= */ true);
    // Follows the order until repeat mode 0 returns -1 after the last window. An empty timeline
    // starts at -1 and adds nothing.
    while (firstWindowIndex != -1) {
      result = 31 * result + firstWindowIndex;
      firstWindowIndex =
          getNextWindowIndex(firstWindowIndex, /* repeatMode= */ 0, /* shuffleModeEnabled= */ true);
    }
    return result;
  }
}
