package unnamed

import kotlin.random.Random

// random value in [65536, Int.MAX_VALUE]
val MaxSize: () -> Int = {
    Random.nextInt(2147418112) + 65536
}
