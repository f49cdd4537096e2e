package com.ixratia.core.redux

/** The redux store under the name the app imports it by. */
typealias Store<S, A> = unnamed.ReduxStore<S, A>

/** The action type of the application store, under the name the app imports it by. */
typealias IAction = unnamed.IAction
