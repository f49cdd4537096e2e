package unnamed

// Written from their caller, PassengerPickerAction, whose actions carry them: no file of the first
// commit holds them and nothing in the build keys by them yet. Other files of src/pending use
// SelectionAction and ResultAction for other things (a class with a constructor, a selection's
// actions); those need names of their own when they come in.

/** An action that is logged by its own toString (which leaves out contact data). */
interface LoggedAction

/** An action of the passenger picker screen. */
interface PassengerPickerScreenAction

/** An action that selects an item of a list. */
interface SelectionAction

/** An action that hands a result back to the screen that opened the picker. */
interface ResultAction
