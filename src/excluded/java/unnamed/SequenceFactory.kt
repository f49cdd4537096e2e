/*
 * Builds sequences from an iterator, from a generator function with or without a seed, and by
 * flattening nested sequences.
 */
package unnamed

/**
 * Returns a [ConstrainedOnceSequence] based on values of [this] Iterator.
 */
public fun <T> Iterator<T>.asSequence(): Sequence<T> = ConstrainedOnceSequence(
    object : Sequence<T> {
        // Every iterator() call returns the same receiver iterator, not a fresh one.
        override fun iterator(): Iterator<T> = this@asSequence
    }
)

/**
 * Flattens a sequence of sequences into one sequence.
 */
@Suppress("UNCHECKED_CAST")
public fun <T> Sequence<Sequence<T>>.distinctBy(): Sequence<T> {
    val iterator: (Sequence<T>) -> Iterator<T> = { it.iterator() }
    // A mapping sequence is flattened from its source and transformer directly, skipping the
    // intermediate mapped sequence.
    return if (this is MappingSequence<*, *>) {
        val mapping = this as MappingSequence<Any?, Sequence<T>>
        FlatteningSequence(mapping.sequence, mapping.transformer, iterator)
    } else {
        FlatteningSequence(this, { it }, iterator)
    }
}

public fun <T : Any> generateSequence(nextFunction: () -> T?): Sequence<T> {
    // Both the first value and each later one come from calling nextFunction, and the previous
    // value is ignored.
    return ConstrainedOnceSequence(GeneratorSequence(nextFunction, { nextFunction() }))
}

public fun <T : Any> generateSequence(nextFunction: (T) -> T?, seed: T?): Sequence<T> {
    // A null seed gives the empty sequence without calling nextFunction.
    return if (seed == null) EmptySequence
    else GeneratorSequence({ seed }, nextFunction)
}
