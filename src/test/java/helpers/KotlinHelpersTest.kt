/*
 * Plain JVM tests of gzl value equality and of CodeCache moving bytes between an array, a file
 * read with formFile and a file written by writeToFile. The TemporaryFolder rule gives each test a
 * fresh directory that is removed afterwards.
 */
package helpers

import gzl.core.message.MessageResponse
import gzl.core.runtime.CodeCache
import gzl.core.runtime.JSValue
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File

/** The gzl value types and the code cache (plain JVM). */
class KotlinHelpersTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun messageValuesCompareByContentAndJsValuesOnlyWhenData() {
        assertEquals(MessageResponse("a"), MessageResponse("a"))
        assertEquals(JSValue.StringValue("x"), JSValue.StringValue("x"))
        // Two separate Null instances are expected to be unequal, so Null is compared by identity,
        // unlike StringValue.
        assertNotEquals(JSValue.Null(), JSValue.Null())
    }

    @Test
    fun codeCacheReadsArraysAndMappedFilesAndWritesThemOut() {
        val bytes = byteArrayOf(1, 2, 3)
        assertArrayEquals(bytes, CodeCache.fromArray(bytes).getBytes())

        val source = tmp.newFile("src.bin").apply { writeBytes(bytes) }
        val mapped = CodeCache.formFile(source)
        val target = File(tmp.root, "x/y/z.bin")
        // The x/y folders do not exist yet, so writeToFile must create them.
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
        // A second call must keep the existing content and not truncate the file.
        CodeCache.ensureFileExists(target)
        assertEquals("kept", target.readText())
    }
}
