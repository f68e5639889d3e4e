/*
 * Single-call wrappers over kotlin.ranges for clamping numbers, drawing a random Int, and
 * reversing or stepping an IntRange.
 */
@file:JvmName("RangesExtKt")

package kotlin.ranges

import kotlin.SinceKotlin
import kotlin.random.Random

fun Double.a(): Double {
    return coerceAtLeast(0.0)
}
fun Double.b(): Double {
    // Caps the value at 255: 300.0 gives 255.0, while 12.5 stays 12.5.
    return 255.0.coerceAtMost(this)
}
fun Long.c(range: LongRange): Long {
    return coerceIn(range)
}

@SinceKotlin(version = "1.3")
fun IntRange.d(random: Random.Default): Int {
    return random(random)
}

fun IntRange.e(): IntProgression {
    return reversed()
}

fun IntRange.f(step: Int): IntProgression {
    return step(step)
}
