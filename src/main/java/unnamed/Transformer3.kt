package unnamed

// The three-argument Reducer under the name its slice reducers (ConfirmButtonReducer, OrderStateReducer...) implement.
typealias Transformer3<A, S, AS> = Reducer<A, S, AS>
