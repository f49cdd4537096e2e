/*
 * Holds a button's title, two icon lenses and a style binder.
 */
package unnamed

class ButtonSpec
            (
               val title: String,
               val icon : StateLensFunction,
               val iconSecondary: StateLensFunction,
               val style: PresenterBinder
            )
{

}
