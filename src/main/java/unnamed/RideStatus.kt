/*
 * Lists the ride states as singleton data objects, each fixing value to one lowercase string;
 * because the class is sealed, a when over RideStatus can be exhaustive.
 */
package unnamed

/**
 * FlightError supplies the value property that each state overrides; multiword states use
 * snake_case, such as looking_for_driver.
 */
public sealed class RideStatus : FlightError {

  public data object Accepted : RideStatus() {

    public override val `value`: String = "accepted"
  }

  public data object Arrived : RideStatus() {

    public override val `value`: String = "arrived"
  }

  public data object Confirmation : RideStatus() {

    public override val `value`: String = "confirmation"
  }

  public data object LookingForDriver : RideStatus() {

    public override val `value`: String = "looking_for_driver"
  }

  public data object NoCoverage : RideStatus() {

    public override val `value`: String = "no_coverage"
  }

  public data object OnTheWay : RideStatus() {

    public override val `value`: String = "on_the_way"
  }

  public data object Pickup : RideStatus() {

    public override val `value`: String = "pickup"
  }

  public data object Terminal : RideStatus() {

    public override val `value`: String = "terminal"
  }
}
