/*
 * Declares an empty class implementing the CPreferences3 interface over OrderUpdate, HomeScreen
 * and AppState.
 */
package unnamed

class AiStateStore : CPreferences3<OrderUpdate, HomeScreen, AppState>
