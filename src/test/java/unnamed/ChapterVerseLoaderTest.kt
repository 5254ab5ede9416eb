/*
 * Exercises where loadChapter gets its verses: the network through a TextServer, then the chapter
 * file it saved and the memory cache, a downloaded version file, and a shipped resource. It also
 * checks the failures for missing chapters and bad answers. Each run uses its own temp directory
 * as BibleFiles.directory with empty caches. tearDown stops the server and restores the host, so
 * later tests aren't sent to a dead address.
 */
package unnamed

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.io.IOException
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test

class ChapterVerseLoaderTest {
    private var server: HttpServer? = null
    private val dir = Files.createTempDirectory("bible").toFile()

    @Before
    fun setUp() {
        BibleFiles.directory = dir
        BibleRepository.chapterCache.clear()
        BibleRepository.bookCache.clear()
    }

    @After
    fun tearDown() {
        server?.stop(0)
        BibleRepository.host = "https://bolls.life"
    }

    private fun serve(json: String) {
        val file = File(dir, "served.txt").apply { writeText(json) }
        server = TextServer.start(file)
        BibleRepository.host = TextServer.address(server)
    }

    private fun load(t: Translation, book: Int, chapter: Int) = runBlocking { loadChapter(t, book, chapter) }

    @Test
    fun downloadsThenReadsFromDiskAndMemory() {
        // The answer lists verses out of order, wraps one in an italic tag, carries a Strong's
        // number and splits verse 2 in two; the expected list shows they come back sorted,
        // stripped and joined.
        serve("""[[[{"verse":2,"text":"e a terra."},{"verse":1,"text":"<i>No princípio</i> criou<S>1254</S> Deus"},{"verse":2,"text":"Os céus"}]]]""")
        val expected = listOf(VerseEntry(1, "No princípio criou Deus"), VerseEntry(2, "e a terra. Os céus"))
        val first = load(BibleVersion.ARA, 1, 1)
        assertEquals(expected, first)
        server!!.stop(0)
        // The same instance with the server stopped proves that memory answered.
        assertSame(first, load(BibleVersion.ARA, 1, 1))
        BibleRepository.chapterCache.clear()
        // With memory cleared and no server, the chapter must come from a file written by the
        // first load.
        assertEquals(expected, load(BibleVersion.ARA, 1, 1))
    }

    @Test
    fun readsVersionFileAndFullSourceWithoutNetwork() {
        // A host with nothing behind it makes any network attempt fail, so both loads below must
        // be served locally.
        BibleRepository.host = "http://127.0.0.1:1"
        // Book 1 holds an empty chapter 1 and a chapter 2 with one verse, so a chapter's position
        // in the array gives its number.
        BibleRepository.writeFile(BibleFiles.versionFile(BibleVersion.ACF), """[[[],[{"verse":1,"text":"Gn 2:1"}]]]""".toByteArray())
        assertEquals(listOf(VerseEntry(1, "Gn 2:1")), load(BibleVersion.ACF, 1, 2))
        assertEquals(listOf(VerseEntry(1, "NVI Gn 1:1")), load(BibleVersion.NVI, 1, 1))
    }

    @Test
    fun missingChaptersAndBadAnswersFail() {
        BibleRepository.writeFile(BibleFiles.versionFile(BibleVersion.ACF), "[[[]]]".toByteArray())
        assertThrows(ChapterNotFoundException::class.java) { load(BibleVersion.ACF, 1, 2) }
        // An empty chapter counts as not found, just like a missing one.
        assertThrows(ChapterNotFoundException::class.java) { load(BibleVersion.ACF, 1, 1) }
        assertThrows(ChapterNotFoundException::class.java) { load(BibleVersion.NVI, 2, 1) }

        serve("[[[]]]")
        assertThrows(ChapterNotFoundException::class.java) { load(BibleVersion.ARA, 1, 1) }
        // A request the served file can't answer ends in an IOException, and no chapter file is
        // left behind for it.
        assertThrows(IOException::class.java) { load(BibleVersion.ARA, 5, 1) }
        assertFalse(File(dir, "ARA-5-1.json").exists())
    }
}
