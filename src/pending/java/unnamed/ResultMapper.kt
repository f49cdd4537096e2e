package unnamed

class ResultMapper : Reducer<ScopeMarker,AddFavoriteLocation,AppState>
