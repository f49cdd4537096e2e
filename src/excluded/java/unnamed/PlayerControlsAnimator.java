/*
 * Drives the show and hide animations of a media3 PlayerControlView's controls through a small
 * state machine held in visibilityState. The constructor looks up the optional child views and
 * builds five 250 ms AnimatorSets that slide the progress view and bottom bar along Y, plus two
 * animators for the extra-controls panel. Two of the sets share one fade-out animator and two
 * share one fade-in animator. toggleControls picks a show set from the current state, and a show
 * requested during a hide is posted when that hide ends. hideAfterTimeout reschedules the delayed
 * hide runnables, and setState records each transition and notifies visibility listeners.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.PlayerControlView;

import com.ixratia.wheely.R;

import java.util.ArrayList;

public final class PlayerControlsAnimator {
    public final ViewGroup basicControls;
    public final ViewGroup centerControls;
    public final View controlsBackground;
    public final ViewGroup extraControlsScroll;
    public final ValueAnimator extraPanelHideAnimator;
    public final ValueAnimator extraPanelShowAnimator;
    /**
     * hideRunnable, showRunnable, fadeRunnable, idleHideRunnable and timeoutRunnable are all
     * posted to playerView; removeHideCallbacks cancels every one except showRunnable.
     */
    public final IndexedRunnable hideRunnable = new IndexedRunnable(4, this);
    public final AnimatorSet hideSet = new AnimatorSet();
    /**
     * When true, minimal controls appear on fade-in, the time bar's D animation is skipped, and
     * setViewShown keeps playback controls INVISIBLE.
     */
    public boolean isFullscreen;
    /**
     * Set by toggleControls while a hide set runs (state 3); the end handler of each hide set
     * posts showRunnable and clears this flag.
     */
    public boolean pendingShow;
    public final ViewGroup minimalControls;
    public final View overflowShowView;
    public final View progressView;
    public final ViewGroup bottomBar;
    public final ViewGroup timeView;
    public final ViewGroup extraControls;
    public final PlayerControlView playerView;
    /**
     * When false, toggleControls skips the animations and forces state 0, and hideAfterTimeout
     * schedules hideRunnable instead of the other runnables.
     */
    public boolean autoHideEnabled = true;
    /**
     * Set to 0 when a show set ends, 1 when hideProgressSet ends, 2 when hideSet or hideFullSet
     * ends, 3 while any hide set runs and 4 while any show set runs.
     */
    public int visibilityState = 0;
    /**
     * Holds the views setViewShown has marked shown, each at most once; isViewVisible reads this
     * list, not the view's own visibility flag.
     */
    public final ArrayList visibleViews = new ArrayList();
    public final TaskRunner11 showRunnable = new TaskRunner11(4, this);
    public final FadeRunnable fadeRunnable = new FadeRunnable(2, this);
    public final TaskRunner10 idleHideRunnable = new TaskRunner10(1, this);
    public final SwitchRunnable timeoutRunnable = new SwitchRunnable(0, this);
    public final ControlsListener controlsListener = new ControlsListener(this);
    public final AnimatorSet hideProgressSet = new AnimatorSet();
    public final AnimatorSet hideFullSet = new AnimatorSet();
    public final AnimatorSet showSet = new AnimatorSet();
    public final AnimatorSet showFullSet = new AnimatorSet();

    public PlayerControlsAnimator(PlayerControlView playerView) {
        this.playerView = playerView;
        // Any of these lookups yields null when the layout lacks that id; the listeners below
        // check for null before changing visibility.
        controlsBackground = playerView.findViewById(R.id.exo_controls_background);
        centerControls = (ViewGroup) playerView.findViewById(R.id.exo_center_controls);
        minimalControls = (ViewGroup) playerView.findViewById(R.id.exo_minimal_controls);
        bottomBar = (ViewGroup) playerView.findViewById(R.id.exo_bottom_bar);
        timeView = (ViewGroup) playerView.findViewById(R.id.exo_time);
        progressView = playerView.findViewById(R.id.exo_progress);
        basicControls = (ViewGroup) playerView.findViewById(R.id.exo_basic_controls);
        extraControls = (ViewGroup) playerView.findViewById(R.id.exo_extra_controls);
        extraControlsScroll = (ViewGroup) playerView.findViewById(R.id.exo_extra_controls_scroll_view);
        overflowShowView = playerView.findViewById(R.id.exo_overflow_show);
        View overflowHideView = playerView.findViewById(R.id.exo_overflow_hide);
        // Click listeners are attached only when both overflow buttons exist, and both buttons get
        // an IndexedClickListener with index 6.
        if (overflowShowView != null && overflowHideView != null) {
            overflowShowView.setOnClickListener(new IndexedClickListener(6, this));
            overflowHideView.setOnClickListener(new IndexedClickListener(6, this));
        }
        // The same fade-out animator is played by both hideProgressSet and hideFullSet, and its
        // update listener receives values falling from 1 to 0.
        ValueAnimator fadeOutAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        fadeOutAnimator.setInterpolator(new LinearInterpolator());
        fadeOutAnimator.addUpdateListener(new FadeOutUpdateListener(this));
        fadeOutAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                PlayerControlsAnimator owner = PlayerControlsAnimator.this;
                View background = owner.controlsBackground;
                if (background != null) {
                    // 4 is View.INVISIBLE, so the faded views keep their layout space.
                    background.setVisibility(4);
                }
                View center = owner.centerControls;
                if (center != null) {
                    center.setVisibility(4);
                }
                View minimal = owner.minimalControls;
                if (minimal != null) {
                    minimal.setVisibility(4);
                }
            }

            @Override
            public final void onAnimationStart(Animator animation) {
                PlayerControlsAnimator owner = PlayerControlsAnimator.this;
                View progress = owner.progressView;
                // Outside fullscreen, the time bar's D animator is cancelled if it is running,
                // then restarted from the current E value toward 0 over 250 ms.
                if (progress instanceof DefaultTimeBar && !owner.isFullscreen) {
                    DefaultTimeBar timeBar = (DefaultTimeBar) progress;
                    ValueAnimator scrubberAnimator = timeBar.D;
                    if (scrubberAnimator.isStarted()) {
                        scrubberAnimator.cancel();
                    }
                    scrubberAnimator.setFloatValues(timeBar.E, 0.0f);
                    scrubberAnimator.setDuration(250L);
                    scrubberAnimator.start();
                }
            }
        });
        // Shared by showSet and showFullSet, mirroring the shared fade-out animator.
        ValueAnimator fadeInAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        fadeInAnimator.setInterpolator(new LinearInterpolator());
        fadeInAnimator.addUpdateListener(new FadeInUpdateListener(this));
        fadeInAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationStart(Animator animation) {
                PlayerControlsAnimator owner = PlayerControlsAnimator.this;
                View background = owner.controlsBackground;
                if (background != null) {
                    background.setVisibility(0);
                }
                View center = owner.centerControls;
                if (center != null) {
                    center.setVisibility(0);
                }
                View minimal = owner.minimalControls;
                if (minimal != null) {
                    // Minimal controls become visible only in fullscreen; otherwise they stay
                    // INVISIBLE (4) while the rest fade in.
                    minimal.setVisibility(owner.isFullscreen ? 0 : 4);
                }
                View progress = owner.progressView;
                if (progress instanceof DefaultTimeBar && !owner.isFullscreen) {
                    DefaultTimeBar timeBar = (DefaultTimeBar) progress;
                    ValueAnimator scrubberAnimator = timeBar.D;
                    if (scrubberAnimator.isStarted()) {
                        scrubberAnimator.cancel();
                    }
                    // G is cleared before D restarts toward 1.
                    timeBar.G = false;
                    scrubberAnimator.setFloatValues(timeBar.E, 1.0f);
                    scrubberAnimator.setDuration(250L);
                    scrubberAnimator.start();
                }
            }
        });
        Resources resources = playerView.getResources();
        // Offset that leaves only the progress bar of the bottom bar on screen.
        float translationOffset = resources.getDimension(R.dimen.exo_styled_bottom_bar_height)
                - resources.getDimension(R.dimen.exo_styled_progress_bar_height);
        // Sliding by this full height moves the bar out of view. For example, a 60 px bar with a
        // 10 px progress bar gives an offset of 50, which leaves 10 px showing, while a slide of
        // 60 hides the bar completely.
        float bottomBarHeight = resources.getDimension(R.dimen.exo_styled_bottom_bar_height);
        // Every set and panel animator here runs for 250 ms, the same length as the time bar's D
        // animation.
        hideProgressSet.setDuration(250L);
        hideProgressSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                PlayerControlsAnimator owner = PlayerControlsAnimator.this;
                // State 1 leaves only the progress strip on screen. A show requested meanwhile is
                // posted to the view rather than started from inside this callback.
                owner.setState(1);
                if (owner.pendingShow) {
                    playerView.post(owner.showRunnable);
                    owner.pendingShow = false;
                }
            }

            @Override
            public final void onAnimationStart(Animator animation) {
                PlayerControlsAnimator.this.setState(3);
            }
        });
        // Fades the controls out while sliding the progress view and bottom bar from 0 to
        // translationOffset.
        hideProgressSet.play(fadeOutAnimator)
                .with(animatorTransitionY(progressView, 0.0f, translationOffset))
                .with(animatorTransitionY(bottomBar, 0.0f, translationOffset));
        hideSet.setDuration(250L);
        hideSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                PlayerControlsAnimator owner = PlayerControlsAnimator.this;
                owner.setState(2);
                if (owner.pendingShow) {
                    playerView.post(owner.showRunnable);
                    owner.pendingShow = false;
                }
            }

            @Override
            public final void onAnimationStart(Animator animation) {
                PlayerControlsAnimator.this.setState(3);
            }
        });
        // This set has no fade: it continues from the progress-only position (translationOffset)
        // down to the full height and ends in state 2.
        hideSet.play(animatorTransitionY(progressView, translationOffset, bottomBarHeight))
                .with(animatorTransitionY(bottomBar, translationOffset, bottomBarHeight));
        hideFullSet.setDuration(250L);
        hideFullSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                PlayerControlsAnimator owner = PlayerControlsAnimator.this;
                owner.setState(2);
                if (owner.pendingShow) {
                    playerView.post(owner.showRunnable);
                    owner.pendingShow = false;
                }
            }

            @Override
            public final void onAnimationStart(Animator animation) {
                PlayerControlsAnimator.this.setState(3);
            }
        });
        // Fades and slides from fully shown (0) straight to the full height in a single step.
        hideFullSet.play(fadeOutAnimator)
                .with(animatorTransitionY(progressView, 0.0f, bottomBarHeight))
                .with(animatorTransitionY(bottomBar, 0.0f, bottomBarHeight));
        showSet.setDuration(250L);
        showSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                PlayerControlsAnimator.this.setState(0);
            }

            @Override
            public final void onAnimationStart(Animator animation) {
                PlayerControlsAnimator.this.setState(4);
            }
        });
        // Reverses hideProgressSet, sliding up from translationOffset to 0 while fading in;
        // toggleControls starts it from state 1.
        showSet.play(fadeInAnimator)
                .with(animatorTransitionY(progressView, translationOffset, 0.0f))
                .with(animatorTransitionY(bottomBar, translationOffset, 0.0f));
        showFullSet.setDuration(250L);
        showFullSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                PlayerControlsAnimator.this.setState(0);
            }

            @Override
            public final void onAnimationStart(Animator animation) {
                PlayerControlsAnimator.this.setState(4);
            }
        });
        // Reverses hideFullSet, starting from the full height; toggleControls starts it from state
        // 2.
        showFullSet.play(fadeInAnimator)
                .with(animatorTransitionY(progressView, bottomBarHeight, 0.0f))
                .with(animatorTransitionY(bottomBar, bottomBarHeight, 0.0f));
        // On start, the scroll view is made visible, pushed right by its own width and scrolled to
        // that width; on end, the basic controls are hidden.
        extraPanelShowAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        extraPanelShowAnimator.setDuration(250L);
        extraPanelShowAnimator.addUpdateListener(new ExtraPanelUpdateListener(this));
        extraPanelShowAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                View basic = PlayerControlsAnimator.this.basicControls;
                if (basic != null) {
                    basic.setVisibility(4);
                }
            }

            @Override
            public final void onAnimationStart(Animator animation) {
                PlayerControlsAnimator owner = PlayerControlsAnimator.this;
                View scroll = owner.extraControlsScroll;
                if (scroll != null) {
                    scroll.setVisibility(0);
                    View scrollView = owner.extraControlsScroll;
                    scrollView.setTranslationX(scrollView.getWidth());
                    View scrolled = owner.extraControlsScroll;
                    scrolled.scrollTo(scrolled.getWidth(), 0);
                }
            }
        });
        // Reverse of the panel animator: the basic controls reappear at the start and the scroll
        // view becomes INVISIBLE at the end.
        extraPanelHideAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        extraPanelHideAnimator.setDuration(250L);
        extraPanelHideAnimator.addUpdateListener(new IndexedUpdateListener(1, this));
        extraPanelHideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                View scroll = PlayerControlsAnimator.this.extraControlsScroll;
                if (scroll != null) {
                    scroll.setVisibility(4);
                }
            }

            @Override
            public final void onAnimationStart(Animator animation) {
                View basic = PlayerControlsAnimator.this.basicControls;
                if (basic != null) {
                    basic.setVisibility(0);
                }
            }
        });
    }

    public static ObjectAnimator animatorTransitionY(View view, float f, float f2) {
        return ObjectAnimator.ofFloat(view, "translationY", f, f2);
    }

    /**
     * True for the bottom bar and for the previous, next, rewind and fast-forward buttons,
     * including the rewind and fast-forward amount variants.
     */
    public static boolean isPlaybackControl(View view) {
        int id = view.getId();
        return id == R.id.exo_bottom_bar || id == R.id.exo_prev || id == R.id.exo_next || id == R.id.exo_rew || id == R.id.exo_rew_with_amount || id == R.id.exo_ffwd || id == R.id.exo_ffwd_with_amount;
    }

    /**
     * Hiding uses GONE (8) and drops the view from visibleViews. In fullscreen a playback control
     * is kept INVISIBLE but is still recorded as shown, and null views are ignored.
     */
    public final void setViewShown(View view, boolean shown) {
        if (view == null) {
            return;
        }
        if (!shown) {
            view.setVisibility(8);
            this.visibleViews.remove(view);
        } else if (this.isFullscreen && isPlaybackControl(view)) {
            view.setVisibility(4);
            if (!this.visibleViews.contains(view)) {
                this.visibleViews.add(view);
            }
        } else {
            view.setVisibility(0);
            if (!this.visibleViews.contains(view)) {
                this.visibleViews.add(view);
            }
        }
    }

    public final boolean isViewVisible(View view) {
        return view != null && this.visibleViews.contains(view);
    }

    /**
     * A negative delay is dropped without posting, while a delay of 0 still posts.
     */
    public final void postDelayedIfValid(Runnable runnable, long delayMs) {
        if (delayMs >= 0) {
            this.playerView.postDelayed(runnable, delayMs);
        }
    }

    /**
     * showRunnable is not removed here, so a pending show survives this call.
     */
    public final void removeHideCallbacks() {
        View view = this.playerView;
        view.removeCallbacks(this.hideRunnable);
        view.removeCallbacks(this.fadeRunnable);
        view.removeCallbacks(this.timeoutRunnable);
        view.removeCallbacks(this.idleHideRunnable);
    }

    /**
     * A progress of 0 leaves the panel shifted right by its full width with the time and basic
     * controls opaque, and 1 brings it to X 0 with them transparent. For example, width 400 at
     * progress 0.25 gives translationX 300 and alpha 0.75.
     */
    public final void setSlideProgress(float progress) {
        View view = this.extraControlsScroll;
        if (view != null) {
            view.setTranslationX((int) (view.getWidth() * (1.0f - progress)));
        }
        View view2 = this.timeView;
        if (view2 != null) {
            view2.setAlpha(1.0f - progress);
        }
        View view3 = this.basicControls;
        if (view3 != null) {
            view3.setAlpha(1.0f - progress);
        }
    }

    /**
     * Returns the width plus the horizontal margins when the layout params carry margins, else the
     * bare width, and 0 for null. For example, width 48 with margins of 8 and 8 gives 64.
     */
    public static int measureWithMargins(View view) {
        if (view == null) {
            return 0;
        }
        int width = view.getWidth();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            return width + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
        }
        return width;
    }

    /**
     * Does nothing while a hide set runs (state 3). Otherwise it clears pending hide callbacks
     * and, for a positive show timeout, schedules one runnable. It picks hideRunnable after the
     * timeout when auto-hide is off, idleHideRunnable after 2000 ms in state 1, and
     * timeoutRunnable after the timeout in every other state. A timeout of 0 or less only clears
     * the callbacks.
     */
    public final void hideAfterTimeout() {
        if (this.visibilityState == 3) {
            return;
        }
        removeHideCallbacks();
        int showTimeoutMs = this.playerView.getShowTimeoutMs();
        if (showTimeoutMs > 0) {
            if (!this.autoHideEnabled) {
                postDelayedIfValid(this.hideRunnable, showTimeoutMs);
            } else if (this.visibilityState == 1) {
                postDelayedIfValid(this.idleHideRunnable, 2000L);
            } else {
                postDelayedIfValid(this.timeoutRunnable, showTimeoutMs);
            }
        }
    }

    /**
     * With auto-hide on, state 1 starts showSet, 2 starts showFullSet and 3 sets pendingShow.
     * State 4 returns without rescheduling, and state 0 only restarts the hide timer.
     */
    public final void toggleControls() {
        if (!this.autoHideEnabled) {
            setState(0);
            hideAfterTimeout();
            return;
        }
        int state = this.visibilityState;
        if (state == 1) {
            this.showSet.start();
        } else if (state == 2) {
            this.showFullSet.start();
        } else if (state == 3) {
            this.pendingShow = true;
        } else if (state == 4) {
            return;
        }
        hideAfterTimeout();
    }

    /**
     * Entering state 2 makes the player view GONE and leaving it makes it VISIBLE. Each
     * VisibilityListener in playerView.a is told the player view's visibility only when the state
     * actually changes, so repeating the same state notifies no one.
     */
    public final void setState(int state) {
        int previousState = this.visibilityState;
        this.visibilityState = state;
        if (state == 2) {
            this.playerView.setVisibility(8);
        } else if (previousState == 2) {
            this.playerView.setVisibility(0);
        }
        if (previousState != state) {
            for (PlayerControlView.VisibilityListener listener : this.playerView.a) {
                listener.onVisibilityChange(this.playerView.getVisibility());
            }
        }
    }
}
