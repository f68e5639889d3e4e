package helpers

import gzl.core.message.MessageResponse
import gzl.core.runtime.CodeCache
import gzl.core.runtime.JSValue
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File

/** The gzl value types, the code cache and the kotlin.* helpers (plain JVM). */
class KotlinHelpersTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun messageValuesCompareByContentAndJsValuesOnlyWhenData() {
        assertEquals(MessageResponse("a"), MessageResponse("a"))
        assertEquals(JSValue.StringValue("x"), JSValue.StringValue("x"))
        assertNotEquals(JSValue.Null(), JSValue.Null())
    }

    @Test
    fun codeCacheReadsArraysAndMappedFilesAndWritesThemOut() {
        val bytes = byteArrayOf(1, 2, 3)
        assertArrayEquals(bytes, CodeCache.fromArray(bytes).getBytes())

        val source = tmp.newFile("src.bin").apply { writeBytes(bytes) }
        val mapped = CodeCache.formFile(source)
        val target = File(tmp.root, "x/y/z.bin")
        mapped.writeToFile(target)
        assertArrayEquals(bytes, target.readBytes())
        assertArrayEquals(bytes, mapped.getBytes())
    }

    @Test
    fun ensureFileExistsCreatesParentsAndKeepsAnExistingFile() {
        val target = File(tmp.root, "a/b/c.bin")
        CodeCache.ensureFileExists(target)
        assertTrue(target.isFile)
        target.writeText("kept")
        CodeCache.ensureFileExists(target)
        assertEquals("kept", target.readText())
    }

    @Test
    fun stringHelpers() {
        assertTrue("a/b".contains("a/"))
        assertTrue(null.equals(null, ignoreCase = true))
        assertTrue("HTTPS".equals("https", ignoreCase = true))
        assertFalse("http".equals(null, ignoreCase = true))
        assertEquals("", StringBuilder("ab").apply { clear() }.toString())
        assertEquals("0007", "7".padStart(4, '0'))
        assertEquals("b.c", "a.b.c".substringAfter('.', missingDelimiterValue = ""))
        assertEquals("aXd", ("abcd" as CharSequence).replaceRange(1, 3, "X").toString())
        assertEquals("aXd", ("abcd" as CharSequence).replaceRange(1..2, "X").toString())
        assertEquals(listOf("ab", "cd", "e"), "abcde".chunked(2))
    }

    @Test(timeout = 10_000)
    fun fileHelpersCopyWithTheDefaultBuffer() {
        val source = File(tmp.root, "s.txt").apply { writeText("x") }
        assertEquals("x", source.readText())
        val copy = File(tmp.root, "c.txt")
        source.copyTo(copy, false, DEFAULT_BUFFER_SIZE)
        assertEquals("x", copy.readText())
    }

    @Test
    fun rangeAndSequenceHelpers() {
        assertEquals(255.0, 255.0.coerceAtMost(300.0), 0.0)
        assertEquals(0.0, (-1.0).coerceAtLeast(0.0), 0.0)
        assertEquals("1;2;3", sequenceOf(1, 2, 3).joinToString(separator = ";", transform = { it.toString() }))
        assertEquals("1, 2, 3", sequenceOf(1, 2, 3).joinToString(separator = ", ", transform = null))
    }
}
