/*
 * Adapts a MutableProperty to FieldLookup: require throws when unset, and assign writes only into
 * an empty field, returning a differing earlier value.
 */
package unnamed

class PropertyLookup2<T, F>(
  @JvmField val property: MutableProperty<T, F>
): FieldLookup<T, F>
{
  override fun resolve(instance: T): F? = property.get(instance)

  override fun require(instance: T): F
  {
    return property.get(instance) ?: throw IllegalStateException("Field ${property.name} is not set")
  }

  override fun assign(instance: T, value: F): F?
  {
    val prior = property.get(instance)
    if (prior == null)
    {
      property.setValue(instance, value)
    }
    else if (prior != value)
    {
        return prior;
    }
    return null
  }
}
