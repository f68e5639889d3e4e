/*
 * Launcher of a screen whose result comes back (the AndroidX activity result launcher).
 */
package unnamed

typealias ResultLauncher<I> = androidx.activity.result.ActivityResultLauncher<I>
