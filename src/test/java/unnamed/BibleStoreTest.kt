/*
 * Runs BibleStore against Robolectric's application and its private "biblia" shared preferences.
 * It checks how saved state is read back, how changes are written and how downloads report
 * progress. Every test starts with BibleFiles.directory reset and both repository caches empty,
 * because these are process-wide objects that earlier tests fill. Download tests point
 * BibleRepository.host at a TextServer serving one JSON file, then poll the store until it leaves
 * Downloading.
 */
package unnamed

import android.content.Context
import java.io.File
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BibleStoreTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("biblia", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        // These singletons live for the whole process, so without this reset one test's directory
        // and cached chapters would leak into the next.
        BibleFiles.directory = null
        BibleRepository.chapterCache.clear()
        BibleRepository.bookCache.clear()
    }

    @Test
    fun readsStateFromPreferencesAndFiles() {
        // This first store is built only so the files directory is set; versionFile on the next
        // line then resolves where the second store looks.
        BibleStore(app)
        // An empty array is enough for ACF to read as Downloaded later.
        BibleFiles.versionFile(BibleVersion.ACF).writeText("[]")
        // Purple is not a HighlightColor, so that entry is dropped while Yellow is kept.
        prefs.edit().putString("tabs.v1", """[{"id":"a","book":19,"chapter":23,"verse":1,"version":"NVI"}]""")
            .putString("highlights.v1", """{"1:1:1":"Yellow","1:1:2":"Purple"}""")
            .putBoolean("chooseVerse", true).putString("defaultVersion", "ACF").putFloat("fontSize", 22f).commit()
        val store = BibleStore(app)
        assertEquals(listOf(Tab("a", 19, 23, 1, BibleVersion.NVI)), store.tabs)
        assertEquals(mapOf("1:1:1" to HighlightColor.Yellow), store.highlights)
        assertEquals(true, store.chooseVerse.value)
        assertEquals(BibleVersion.ACF, store.defaultVersion.value)
        assertEquals(22f, store.fontSize.value)
        assertSame(Downloaded, store.getDownloadState(BibleVersion.ACF))
        // ARA has no file, so it reads as NotDownloaded.
        assertSame(NotDownloaded, store.getDownloadState(BibleVersion.ARA))
    }

    @Test
    fun brokenTabsAndUnknownVersionFallBack() {
        // A tab without book, chapter, verse or version leaves the tab list empty, and the unknown
        // name KJV falls back to ARA.
        prefs.edit().putString("tabs.v1", """[{"id":"a"}]""").putString("defaultVersion", "KJV").commit()
        val store = BibleStore(app)
        assertTrue(store.tabs.isEmpty())
        assertEquals(BibleVersion.ARA, store.defaultVersion.value)
    }

    @Test
    fun highlightsByVerseKey() {
        prefs.edit().putString("highlights.v1", """{"1:3:16":"Green"}""").commit()
        val store = BibleStore(app)
        // The key is book:chapter:verse, so swapping chapter and verse finds nothing.
        assertEquals(HighlightColor.Green, store.getHighlight(1, 3, 16))
        assertNull(store.getHighlight(1, 3, 17))
        assertNull(store.getHighlight(1, 16, 3))
    }

    @Test
    fun changedTabsAndDefaultVersionAreSaved() {
        // The stored text has spaces inside the brackets, so any rewrite would change the string;
        // this is how the test shows the next two updates save nothing.
        val stored = """[ {"id":"a","book":1,"chapter":1,"verse":1,"version":"ARA"} ]"""
        prefs.edit().putString("tabs.v1", stored).commit()
        val store = BibleStore(app)
        // No tab has id b, so nothing changes.
        store.updateTab("b") { (it as Tab).copy(chapter = 9) }
        // An equal copy of tab a counts as no change.
        store.updateTab("a") { (it as Tab).copy() }
        assertEquals(stored, prefs.getString("tabs.v1", null))

        // A real change is saved and survives into a fresh store, together with the new default
        // version.
        store.updateTab("a") { (it as Tab).copy(chapter = 2) }
        store.setDefaultVersion(BibleVersion.NVI)
        val again = BibleStore(app)
        assertEquals(listOf(Tab("a", 1, 2, 1, BibleVersion.ARA)), again.tabs)
        assertEquals(BibleVersion.NVI, again.defaultVersion.value)
    }

    /**
     * Records each Downloading fraction, polling every 5 ms for up to a minute; the first state
     * that is not Downloading, or a missing one, ends the loop.
     */
    private fun progressUntilDone(store: BibleStore, version: BibleVersion): List<Float> {
        val seen = ArrayList<Float>()
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            val state = store.getDownloadState(version) as? Downloading ?: break
            seen.add(state.progress)
            Thread.sleep(5)
        }
        return seen
    }

    @Test
    fun downloadsAVersionAndReadsItOffline() {
        // Builds a whole-translation file in which every chapter has one verse reading the book's
        // abbreviation and the chapter number, so book 66 chapter 22 reads "Ap 22".
        val books = JSONArray()
        for (b in BibleBooks.books) {
            val book = b as BibleBook
            books.put(JSONArray().apply {
                for (c in 1..book.chapters) put(JSONArray().put(JSONObject().put("verse", 1).put("text", "${book.abbrev} $c")))
            })
        }
        val server = TextServer.start(File.createTempFile("whole", ".json").apply { writeText(books.toString()) })
        BibleRepository.host = TextServer.address(server)
        val store = BibleStore(app)
        // downloadVersion returns before the work is done; the poll below waits for it to finish.
        store.downloadVersion(BibleVersion.ACF)
        val seen = progressUntilDone(store, BibleVersion.ACF)
        server.stop(0)

        assertSame(Downloaded, store.getDownloadState(BibleVersion.ACF))
        // Progress must take more than one value, never go down and end no higher than 1.
        assertTrue(seen.toSet().size > 1 && seen.zipWithNext().all { it.first <= it.second } && seen.last() <= 1f)
        // With memory cleared and the server stopped, this read can only come from the version
        // file that was just written.
        BibleRepository.chapterCache.clear()
        assertEquals(listOf(VerseEntry(1, "Ap 22")), runBlocking { loadChapter(BibleVersion.ACF, 66, 22) })
    }

    @Test
    fun repeatedAndFailedDownloads() {
        val store = BibleStore(app)
        val running = Downloading(0.5f)
        // A version already marked Downloading is not started again: the same state object stays
        // in place.
        store.downloadStates.put(BibleVersion.ARA, running)
        store.downloadVersion(BibleVersion.ARA)
        assertSame(running, store.getDownloadState(BibleVersion.ARA))

        val server = TextServer.start(File("stubs/server/sample.json"))
        BibleRepository.host = TextServer.address(server)
        // The entry is removed first so that this call really starts a download.
        store.downloadStates.remove(BibleVersion.ARA)
        store.downloadVersion(BibleVersion.ARA)
        progressUntilDone(store, BibleVersion.ARA)
        server.stop(0)
        assertSame(NotDownloaded, store.getDownloadState(BibleVersion.ARA))
        assertFalse(BibleFiles.versionFile(BibleVersion.ARA).exists())
    }
}
