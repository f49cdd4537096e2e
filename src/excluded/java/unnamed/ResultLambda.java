/*
 * Dispatches on index to one of five callbacks, and each branch casts receiver, argument and the
 * invoke argument to the types it needs. Branch 0 forwards a chosen autocomplete result, 1 turns a
 * chat message list outcome into a channel state, 2 handles a location lookup outcome for a
 * picker, 3 pushes a screen on a router, and any other index launches a lifecycle task. The
 * outcome branches check for Failure and post a failure state or show an error message.
 */
package unnamed;

import com.ixratia.app.architecture.screens.home.locationpicker.LocationByReferenceException;
import com.ixratia.commons.geosearch.AutocompleteResult;
import com.ixratia.commons.remote.errors.ThrowableErrorKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

/** Several one-argument callbacks in one class; {@code index} selects the one that runs. */
public final class ResultLambda implements UnaryFunction {
    /**
     * Values above 3, and negative values, fall to the default branch.
     */
    public final int index;
    public final Object receiver;
    public final Object argument;

    public ResultLambda(Object receiver, int index, Object argument) {
        this.index = index;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object o) {
        switch (index) {
            case 0:
                {
                    // The null checks on result and pointType run before the listener is called.
                    AutocompleteResult result = (AutocompleteResult) o;
                    NullChecks.checkNotNullParameter(result, "searchResult");
                    SearchResultHandler handler = (SearchResultHandler) receiver;
                    handler.getClass();
                    PointType pointType = (PointType) argument;
                    NullChecks.checkNotNullParameter(pointType, "pointType");
                    handler.listener.onResultSelected(pointType, result);
                    return UnitValue.INSTANCE;
                }
            case 1:
                {
                    Outcome outcome = (Outcome) o;
                    Object value = outcome.value;
                    // The success block runs only when the value is not a Failure, and the error
                    // block runs only when exceptionOrNull yields a throwable.
                    boolean failed = value instanceof Outcome.Failure;
                    StateEmitter emitter = (ChannelStateSource) receiver;
                    ChatItems.Channel channel = (ChatItems.Channel) argument;
                    if (!failed) {
                        Iterable iterable = (Iterable) (List) value;
                        ArrayList list = new ArrayList<>();
                        // Media messages become Media entries and user messages become Text
                        // entries; any other message type maps to null and is dropped, so the list
                        // may be shorter than the input.
                        for (ChatItems.Message message : (Iterable<ChatItems.Message>) iterable) {
                            Object entry;
                            if (message instanceof ChatItems.MediaMessage) {
                                long id = message.getId();
                                ChatItems.MediaMessage media = (ChatItems.MediaMessage) message;
                                NullChecks.checkNotNullParameter(media, "<this>");
                                // isMissing selects the shared Missing state; otherwise the media
                                // is wrapped in Present.
                                MediaState state = media.isMissing() ? MediaState.Missing.INSTANCE : new MediaState.Present(media);
                                Author author = message.getAuthor();
                                MessageStatus status = message.getStatus();
                                entry = new ChatEntry.Media(id, author, state, status);
                            } else if (message instanceof ChatItems.UserMessage) {
                                long id = message.getId();
                                MessageText text = ChatMappers.toText((ChatItems.UserMessage) message);
                                Author author = message.getAuthor();
                                MessageStatus status = message.getStatus();
                                entry = new ChatEntry.Text(id, author, text, status, null);
                            } else {
                                entry = null;
                            }
                            if (entry != null) {
                                list.add(entry);
                            }
                        }
                        ChannelState channelState;
                        // Example: if only one of three messages is a media or user message, a
                        // one-item Loaded state results; if none qualify, NotLoaded with Empty is
                        // posted instead of an empty Loaded.
                        if (!list.isEmpty()) {
                            String id = channel.getId();
                            NullChecks.checkNotNullParameter(id, "channelId");
                            channelState = new ChannelState.Loaded(list, id);
                        } else {
                            String id = channel.getId();
                            LoadState.Empty empty = LoadState.Empty.INSTANCE;
                            NullChecks.checkNotNullParameter(id, "channelId");
                            NullChecks.checkNotNullParameter(empty, "state");
                            channelState = new ChannelState.NotLoaded(id, empty);
                        }
                        emitter.getClass();
                        // Posting happens after the whole list is built, so subscribers get one
                        // state for each successful outcome.
                        emitter.post(channelState);
                    }
                    Throwable e = Outcome.exceptionOrNull(outcome.value);
                    if (e != null) {
                        // The throwable is reported first, then a NotLoaded state carrying it as
                        // Failed is posted for the channel.
                        ErrorReporter.INSTANCE.report(e);
                        String id = channel.getId();
                        LoadState.Failed failure = new LoadState.Failed(e);
                        NullChecks.checkNotNullParameter(id, "channelId");
                        ChannelState.NotLoaded notLoaded = new ChannelState.NotLoaded(id, failure);
                        emitter.getClass();
                        emitter.post(notLoaded);
                    }
                    return UnitValue.INSTANCE;
                }
            case 2:
                {
                    Outcome outcome = (Outcome) o;
                    LoadingState.Idle idle = LoadingState.Idle.INSTANCE;
                    LocationPicker picker = (LocationPicker) receiver;
                    picker.getClass();
                    // The picker goes back to Idle before either the result or the error is
                    // handled, so it leaves the loading state on both paths.
                    StateStore.Helper.setState(picker, idle);
                    Object value = outcome.value;
                    if (!(value instanceof Outcome.Failure)) {
                        LocationLookup lookup = (LocationLookup) value;
                        Collection<Suggestion> suggestions = (Collection) lookup.suggestions;
                        PickerMode.ByReference mode = (PickerMode.ByReference) argument;
                        Places.Location location = lookup.location;
                        // Non-empty suggestions show a results list with the location as the exact
                        // point, Default mode and a PickerCallback built with the ByReference
                        // mode; null or empty suggestions show the location directly in the
                        // ByReference mode.
                        if (suggestions != null && !suggestions.isEmpty()) {
                            PickedPoint.Exact point = PointMappers.checkedPoint(location, "<this>", location);
                            PickerCallback callback = new PickerCallback(picker, 0, mode);
                            PickerMode.Default defaultMode = PickerMode.Default.INSTANCE;
                            picker.showResults(lookup.suggestions, point, callback, defaultMode);
                        } else {
                            NullChecks.checkNotNullParameter(location, "<this>");
                            picker.showLocation(new PickedPoint.Exact(location), mode);
                        }
                    }
                    Throwable e = Outcome.exceptionOrNull(outcome.value);
                    if (e != null) {
                        LocationByReferenceException error;
                        // A NothingFound throwable is used as is; anything else is wrapped as a
                        // RequestError with its remote-error form.
                        if (e instanceof LocationByReferenceException.NothingFound) {
                            error = (LocationByReferenceException) e;
                        } else {
                            error = new LocationByReferenceException.RequestError(ThrowableErrorKt.toRemoteError(e));
                        }
                        UiMessage message;
                        // Equality with the NothingFound singleton picks the resource text
                        // message, a RequestError takes the remote-error message, and any other
                        // subtype throws NoWhenBranchMatchedException.
                        if (error.equals(LocationByReferenceException.NothingFound.INSTANCE)) {
                            TextSource text = new TextSource(Texts.fromResource(com.ixratia.wheely.R.string.error_search_nothing_found), null, 2,
                                    null);
                            message = new PlainMessage(text);
                        } else {
                            if (!(error instanceof LocationByReferenceException.RequestError)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            message = UiHelpers.errorMessage(((LocationByReferenceException.RequestError) error).remoteError);
                        }
                        picker.showError(message);
                    }
                    return UnitValue.INSTANCE;
                }
            case 3:
                {
                    NullChecks.checkNotNullParameter((ScreenEvents.Shown) o, "<unused var>");
                    Router router = Routers.of((RouterOwner) receiver);
                    ScreenEntry.Destination destination = ScreenEntry.Destination.INSTANCE;
                    ScreenEntry screen = (ScreenEntry) argument;
                    screen.getClass();
                    Transition transition = Transitions.create(TransitionPresets.DEFAULT.getValue());
                    AnimationPair animations = new AnimationPair(new EnterAnimation(), new ExitAnimation());
                    OverlayAnimation overlay = new OverlayAnimation(null);
                    // The screen is pushed at the shared Destination with enter and exit
                    // animations, a null overlay and a transition from the default preset.
                    NavigationResult navigation = router.push(destination, new ScreenAnimation(animations, overlay, transition));
                    // Unlike the other branches, this one returns a NavigationOutcome that pairs
                    // the screen's scope with the navigation result instead of UnitValue.
                    return new NavigationOutcome(screen.scope, navigation);
                }
            default:
                {
                    Boolean enabled = (Boolean) o;
                    LifecycleHolder holder = (LifecycleHolder) receiver;
                    androidx.lifecycle.auX lifecycle = holder.lifecycle;
                    LifecycleTask task = new LifecycleTask(holder, null);
                    // Launches a LifecycleTask for the holder on the holder's lifecycle, with
                    // argument as the launch context.
                    UiHelpers.launch(lifecycle, (LaunchContext) argument, null, null, task, 6);
                    return UnitValue.INSTANCE;
                }
        }
    }
}
