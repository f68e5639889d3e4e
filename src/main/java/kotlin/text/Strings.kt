/*
 * Provides one-line wrappers over kotlin.text for searching, prefix and suffix tests, cutting text
 * around delimiters, replacing, trimming, splitting, padding and comparing. Each forwards straight
 * to the standard library, so results and exceptions are the library's own. Some fix arguments
 * such as ignoreCase or a delimiter, and a few take a mask whose bits choose between a supplied
 * argument and the library default.
 */
@file:JvmName("StringsExtKt")

package kotlin.text

import android.text.Editable
import kotlin.SinceKotlin
import kotlin.random.Random
import kotlin.ranges.IntRange

fun CharSequence.s(char: Char): Boolean {
    return contains(char)
}

fun CharSequence.t(sequence1: CharSequence): Boolean {
    return contains(sequence1)
}

fun String.u(): String {
    // Removes the first character; an empty string stays empty rather than throwing.
    return drop(1)
}

fun String.t0(): List<Char> {
    return toList()
}

fun String.u0(): CharSequence {
    return (this as CharSequence).trimEnd()
}

fun String.w0(): CharSequence {
    return (this as CharSequence).trimStart()
}

fun StringBuilder.m(vararg values: String) {
    append(*values)
}

fun String.v(s2: String): Boolean {
    return endsWith(s2, ignoreCase = true)
}

/**
 * Strips leading whitespace and the default "|" margin from each line, and drops a blank first and
 * last line.
 */
fun String.v0(): String {
    return trimMargin()
}

/**
 * Left-pads with zeros: H(4, "7") gives "0007", and a string already that long comes back
 * unchanged.
 */
fun H(length: Int, string: String): String {
    return string.padStart(length, '0')
}

fun CharSequence.w(string: String): Boolean {
    return endsWith(string)
}

fun String.Q(oldChar: Char, newChar: Char): String {
    return replace(oldChar, newChar, ignoreCase = false)
}

fun String.R(oldValue: String, newValue: String): String {
    return replace(oldValue, newValue, ignoreCase = false)
}

/**
 * Only the first slash goes: "/a/b" becomes "a/b".
 */
fun String.S(): String {
    return replaceFirst("/", "", false)
}

/**
 * Text after the first dot, or empty with no dot: "a.b.c" gives "b.c".
 */
fun String.f0(): String {
    return substringAfter('.', missingDelimiterValue = "")
}

fun String.g0(delimiter: Char): String {
    return substringAfter(delimiter)
}

fun String.h0(delimiter: String): String {
    return substringAfter(delimiter)
}

fun String.i0(): String {
    return substringAfterLast('.', "")
}

fun String.j0(): String {
    return substringAfterLast("|||", "")
}

fun String.k0(delimiter: Char): String {
    return substringAfterLast(delimiter)
}

fun String.l0(delimiter: String): String {
    return substringAfterLast(delimiter)
}

fun String.m0(): String {
    // Text before the first dot, or empty with no dot: "a.b" gives "a".
    return substringBefore('.', missingDelimiterValue = "")
}
fun String.n0(): String {
    return substringBefore("||_", missingDelimiterValue = "")
}
fun String.o0(delimiter: Char): String {
    return substringBefore(delimiter)
}
fun String.p0(delimiter: String): String {
    return substringBefore(delimiter)
}
fun String.q0(missingDelimiterValue: String): String {
    // Text before the last dot: "a.b.c" gives "a.b"; with no dot the caller's fallback is
    // returned.
    return substringBeforeLast('.',missingDelimiterValue)
}
fun String.r0(delimiter: String): String {
    return substringBeforeLast(delimiter)
}
/**
 * Tolerates null: two nulls are equal, one null is not, and otherwise case is ignored.
 */
fun String?.z(s2: String?): Boolean {
    return equals(s2, ignoreCase = true)
}
infix fun String.a0(s2: String): Boolean {
    // The second argument is ignoreCase, so "Abc" a0 "ab" is true.
    return startsWith(s2, (true))
}
fun String.d0(prefix: String): Boolean {
    return startsWith(prefix)
}
infix fun String.c0(prefix: Char): Boolean {
    return startsWith(prefix)
}
fun b0(startIndex: Int, string: String, prefix: String): Boolean {
    // Tests the prefix at startIndex rather than 0: b0(2, "xxab", "ab") is true.
    return string.startsWith(prefix,startIndex)
}
fun Z(startIndex: Int, string: String, prefix: String): Boolean {
    return string.startsWith(prefix,startIndex,true)
}
// mask bit 2 picks the library default start index
fun CharSequence.D(char: Char, startIndex: Int, mask: Int): Int {
    // With bit 2 set the search runs from index 0 and startIndex is ignored; an absent char gives
    // -1.
    return if ((mask and 2) != 0) indexOf(char) else indexOf(char, startIndex)
}
fun E(string: String, startIndex: Int, mask: Int, sequence: CharSequence): Int {
    return if ((mask and 2) != 0) sequence.indexOf(string) else sequence.indexOf(string, startIndex)
}
fun CharSequence.F(char: Char, startIndex: Int, mask: Int): Int {
    // Without bit 2 the search runs backwards from startIndex, so a match past it is not found.
    return if ((mask and 2) != 0) lastIndexOf(char) else lastIndexOf(char,startIndex)
}
fun G(string: String, startIndex: Int, mask: Int, sequence: CharSequence): Int {
    return if ((mask and 2) != 0) sequence.lastIndexOf(string) else sequence.lastIndexOf(string, startIndex)
}

fun String.W(delimiters: Array<String>, limit: Int): List<String> {
    // A limit of 0 means no cap; limit 2 on "a,b,c" with "," gives ["a", "b,c"].
    return split(*delimiters, ignoreCase = false, limit = limit)
}

fun String.L(prefix: String): String {
    return removePrefix(prefix)
}

fun String.M(): CharSequence {
    // Drops the first character, but unlike u() an empty string makes this throw.
    return (this as CharSequence).removeRange(0,1)
}

fun Editable.e0(range: IntRange): String {
    // Both ends of the range are inclusive, so 0..2 takes three characters.
    return substring(range)
}

fun V(): CharSequence {
    return ("yt" as CharSequence).reversed()
}

fun String.N(suffix: String): String {
    return removeSuffix(suffix)
}

fun String.O(): String {
    // Strips only when the string starts and ends with a quote; a lone leading quote is left in
    // place.
    return removeSurrounding("\"") }
fun String.P(n: Int): String {
    return repeat(n)
}
fun String.r(prefix: String): Boolean {
    return contains(prefix,true)
}

@SinceKotlin(version = "1.4")
fun q(chars: CharArray, startIndex: Int): String {
    // The end index is fixed at 8, so the array needs at least 8 chars and startIndex must not
    // exceed 8.
    return chars.concatToString(startIndex,8)
}
@SinceKotlin(version = "1.4")
fun s0(value: String): CharArray {
    // Copies the first 60 characters, so value must be at least 60 long.
    return value.toCharArray(0,60)
}

fun String.x(char: Char): Boolean {
    return endsWith(char)
}

fun String.y(s2: String): Boolean {
    return endsWith(s2)
}

infix fun String.p(other: String): Int {
    return compareTo(other,true)
}

fun String.B(): IntRange {
    return indices
}
fun T(startIndex: Int, endIndex: Int, string: String, replacement: String): CharSequence {
    // endIndex is exclusive: T(1, 3, "abcd", "X") gives "aXd".
    return (string as CharSequence).replaceRange(startIndex,endIndex,replacement)
}
@SinceKotlin(version = "1.2")
fun n(size: Int, string: String): List<String> {
    // The last chunk may be shorter: n(2, "abcde") gives ["ab", "cd", "e"].
    return string.chunked(size)
}
@SinceKotlin(version = "1.3")
fun StringBuilder.o() {
    clear()
}
fun String.U(range: IntRange, replacement: String): CharSequence {
    // The range end is inclusive, unlike in T: "abcd".U(1..2, "X") gives "aXd".
    return (this as CharSequence).replaceRange(range,replacement)
}
fun String.A(other: String): Boolean {
    return equals(other, ignoreCase = false)
}
fun String.C(string: String, ignoreCase: Boolean): Int {
    return indexOf(string, 0, ignoreCase)
}
// mask bit 4 picks the library default limit
fun CharSequence.X(delimiters: Array<String>, limit: Int, mask: Int): List<String> {
    return if ((mask and 4) != 0) split(*delimiters, ignoreCase = false) else split(*delimiters, ignoreCase = false, limit = limit)
}
fun String.Y(delimiters: CharArray, limit: Int, mask: Int): List<String> {
    return if ((mask and 4) != 0) split(*delimiters, ignoreCase = false) else split(*delimiters, ignoreCase = false, limit = limit)
}
@SinceKotlin(version = "1.3")
fun I(random: Random.Default): Char {
    return "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".random(random)
}
fun J(start: Int, length: Int, string: String, other: String): Boolean {
    return string.regionMatches(start,other,0,length,ignoreCase = true)
}
fun K(thisOffset: Int, otherOffset: Int, length: Int, string: String, other: String): Boolean {
    // Both offsets come from the caller and case matters; a region past either string's end
    // returns false.
    return string.regionMatches(thisOffset,other,otherOffset,length,ignoreCase = false)
}
