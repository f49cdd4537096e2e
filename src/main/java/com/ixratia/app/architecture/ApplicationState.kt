package com.ixratia.app.architecture

/** The application state under the name the app imports it by (AppState prints itself as ApplicationState). */
typealias ApplicationState = unnamed.AppState
