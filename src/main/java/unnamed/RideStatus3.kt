/*
 * A closed set of ride statuses; each is a singleton whose CodedValue.value is a fixed snake_case
 * code.
 */
package unnamed

/**
 * Because the class is sealed, an exhaustive when needs no else branch. A new status has to supply
 * its own value code.
 */
sealed class RideStatus3: CodedValue {
    data object OnTheWay: RideStatus3() {
        override val value: String
            get() = "on_the_way"
    }
    data object CarNotFound: RideStatus3() {
        override val value: String
            get() = "car_not_found"
    }
    data object Arrived: RideStatus3() {
        override val value: String
            get() = "arrived"
    }
    data object OnBoard: RideStatus3() {
        override val value: String
            get() = "on_board"
    }
    data object Done : RideStatus3(){
        override val value: String
            get() = "done"
    }
    data object Accepted : RideStatus3(){
        override val value: String
            get() = "accepted"
    }
    data object LookingForDrivers: RideStatus3() {
        override val value: String
            get() = "looking_for_drivers"
    }
}
