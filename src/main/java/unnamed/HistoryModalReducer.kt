// Written from its callers: ConversationReducer (the History modal's branch, which names it HistoryReducer: it hands
// it the open ScreenState5.History and keeps what it returns). The first commit's HistoryReducer reduces only the
// modal's modalState (the ride details a tapped ride opens); the reducer of the whole modal is in no file.
package unnamed

/** The History modal: its actions reach the ride details it holds (HistoryReducer); the list stays as it is. */
object HistoryModalReducer : Reducer<SessionEvent2, ScreenState5.History, AppState> {
    override fun reduce(action: SessionEvent2, substate: ScreenState5.History, context: AppState): ScreenState5.History {
        ReducerTracer.instance.trace(action, HistoryReducer)
        return substate.copy(modalState = HistoryReducer.reduce(action, substate.modalState, context))
    }
}
