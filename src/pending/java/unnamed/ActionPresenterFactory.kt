/*
 * Builds an ActionPresenter from five values taken from the given config.
 */
package unnamed

class ActionPresenterFactory : Presenter.Factory {

  override fun create(config: Presenter.Config): Presenter = ActionPresenter(
		  config.context,
          config.code,
          config.mode,
          config.enabled,
          config.flagged,

	  )
}
