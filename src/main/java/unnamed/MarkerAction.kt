package unnamed

/** The actions the phone input handler takes: the phone screen's attach, typing, country and submit. */
interface MarkerAction : Action2
