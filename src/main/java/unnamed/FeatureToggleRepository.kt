package unnamed

import android.content.Context

/**
 * The feature toggles' repository AppModule2's module registers, one per module scope, made from
 * the application context.
 * Written from its callers (AppModule2 case 0, FeatureToggleRepositoryFactory): no file of the
 * first commit holds it.
 */
class FeatureToggleRepository(@JvmField val context: Context)

/**
 * Makes the FeatureToggleRepository for its registration; AppModule2 creates it as
 * FeatureToggleRepositoryFactory(1) (the first commit's FunctionSwitch(1), whose body is lost;
 * MediumButtonTextSet's FunctionSwitch(5) is a text format, another thing).
 * Written from its callers (AppModule2 case 0): no file of the first commit holds it.
 */
class FeatureToggleRepositoryFactory(@JvmField val kind: Int) : (Context) -> FeatureToggleRepository {
    override fun invoke(context: Context): FeatureToggleRepository = FeatureToggleRepository(context)
}
