// The rest of FlightCard (src/main/java/.../airportpickup/selectflight/FlightCard.kt): the first commit's lines that
// name types no file holds (CardOutlineProvider; HeadPreDrawAction, the head's pre-draw action, whose body is lost).
// They go back into FlightCard's init, after the views are looked up, once those compile. Joined: DrawOnceListener.add
// is DrawOnceListener.install.

//        outlineProvider = CardOutlineProvider()
//
//        // Runs once on the head view's next pre-draw pass
//        val head = findViewById<View>(R.id.flight_card_head)
//        // The action is registered once here, so it is not repeated each time setFlight rebinds
//        // the card.
//        DrawOnceListener.install(head, HeadPreDrawAction(head, 0, this))
