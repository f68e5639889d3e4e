/*
 * Function and sequence types of the sequence helpers.
 */
package unnamed

import android.view.MenuItem

typealias IndexedFilter<T> = (Int, T) -> Boolean

typealias SortComparator<T> = Comparator<T>

typealias SeedFunction<T> = () -> T?

typealias ElementTransform<T> = (T) -> CharSequence

typealias MenuItemSequence = Sequence<MenuItem>
