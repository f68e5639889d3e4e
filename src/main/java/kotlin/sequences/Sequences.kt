/*
 * Wraps kotlin.sequences operations as one-call helpers for indexed filtering, sorting, seeded
 * generation that stops at the first null, index lookup, joining and appending a list. None hold
 * state, and only the join helper branches, on its mask bits.
 */
@file:JvmName("SequencesExtKt")

package kotlin.sequences

import android.view.MenuItem
import unnamed.ElementTransform
import unnamed.IndexedFilter
import unnamed.MenuItemSequence
import unnamed.SeedFunction
import unnamed.SortComparator

fun <T> Sequence<T>.q(predicate: IndexedFilter<T>): Sequence<T> {
    return filterIndexed(predicate)
}

fun <T> Sequence<T>.v(comparator: SortComparator<T>): Sequence<T> {
    return sortedWith(comparator)
}

fun <T : Any> r(seed: SeedFunction<T>,nextFunc: (T) -> T?
): Sequence<T> {
    return generateSequence(seed, nextFunc )
}

fun MenuItemSequence.s(item: MenuItem): Int {
    return indexOf(item)
}

// mask bits pick the library default: 1 for the separator, 32 for the transform
fun <T> Sequence<T>.t(separator: String, transform: ElementTransform<T>, mask: Int): String {
    // Bit 1 swaps in a comma-space separator and bit 32 drops the transform, so elements are
    // joined by their toString().
    val separatorText = if ((mask and 1) != 0) ", " else separator
    return joinToString(separator = separatorText, transform = if ((mask and 32) != 0) null else transform)
}

fun <T> Sequence<T>.u(elements: List<T>): Sequence<T> {
    return plus(elements)
}
