/*
 * Holds the shared caches, file layout and JSON conversions that chapter loading and downloading
 * rely on. Parsed chapters are kept in chapterCache, and whole shipped translations are kept in
 * bookCache as books -> chapters -> verses. Both are concurrent maps, so coroutine callers can
 * fill them at the same time, and tests clear them between runs. A shipped translation's text is
 * read from a classpath resource and kept in fullSources, then split into chapters by
 * loadTranslation. Each chapter array becomes VerseEntry values through parseChapter, and
 * toJsonArray writes the same verse/text shape back, so a downloaded file parses like the
 * resource.
 */
package unnamed

import java.io.File
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

/** Caches and file formats behind [loadChapter]. */
internal object BibleRepository {
    /** The text server's address; runs point it at a local stand-in. */
    @Volatile var host = "https://bolls.life"

    /**
     * A hit hands back the same list instance, which is what ChapterVerseLoaderTest checks with
     * assertSame once its server is stopped.
     */
    val chapterCache = ConcurrentHashMap<String, List<VerseEntry>>()
    val bookCache = ConcurrentHashMap<Translation, List<List<List<VerseEntry>>>>()

    val cacheDir: File? get() = BibleFiles.directory

    fun translationFile(translation: Translation) = BibleFiles.versionFile(translation)

    /**
     * Only found resources are stored, so a translation without one is looked up again on every
     * call.
     */
    private val fullSources = ConcurrentHashMap<Translation, String>()

    /**
     * The whole text of [translation] when the app ships it as the resource bible/NAME.json, read
     * once: every chapter load asks for it.
     */
    fun fullTranslationSource(translation: Translation): String? = fullSources[translation]
        ?: javaClass.classLoader.getResource("bible/${translation.name}.json")?.readText()?.also { fullSources[translation] = it }

    /** Books -> chapters -> verses of the shipped translation. */
    fun loadTranslation(translation: Translation): List<List<List<VerseEntry>>> =
        bookCache.getOrPut(translation) {
            // A translation with no resource brings a null source to the parser, which fails, and
            // getOrPut then stores nothing for it.
            val books = JSONArray(fullTranslationSource(translation))
            (0 until books.length()).map { i ->
                val chapters = books.getJSONArray(i)
                (0 until chapters.length()).map { parseChapter(chapters.getJSONArray(it)) }
            }
        }

    /**
     * Every element must be an object with an int verse and a string text; getInt or getString
     * throws otherwise, so one bad verse fails the whole chapter. Array order is kept, not sorted.
     */
    fun parseChapter(json: JSONArray): List<VerseEntry> = (0 until json.length()).map {
        val o = json.getJSONObject(it)
        VerseEntry(o.getInt("verse"), o.getString("text"))
    }

    /**
     * This is the inverse of parseChapter and writes only verse and text, so
     * parseChapter(toJsonArray(v)) gives back equal entries.
     */
    fun toJsonArray(verses: List<VerseEntry>) = JSONArray().apply {
        verses.forEach { put(JSONObject().put("verse", it.verse).put("text", it.text)) }
    }

    /** Strong's numbers in <S>..</S> and all other tags are dropped. */
    fun parseVerse(text: String, verse: Int) = VerseEntry(
        verse,
        text.replace(Regex("<S>.*?</S>"), "").replace(Regex("<[^>]*>"), "").replace(Regex("\\s+"), " ").trim(),
    )

    /**
     * Missing parent directories are created first, then the file is overwritten in one write; the
     * loader test seeds version files under a fresh temp directory this way.
     */
    fun writeFile(file: File, bytes: ByteArray) {
        // parentFile is null for a bare file name, and then nothing is created.
        file.parentFile?.mkdirs()
        file.writeBytes(bytes)
    }

    /** An entry with the verse number of the one before it continues that verse. */
    fun mergeContinuations(verses: List<VerseEntry>): List<VerseEntry> {
        // Example: 1 "a", 2 "b", 2 "c", 3 "d" becomes 1 "a", 2 "b c", 3 "d". Only neighbours join,
        // so 2, 1, 2 stays three entries, and the input must already be in verse order to merge
        // every repeat.
        val merged = ArrayList<VerseEntry>(verses.size)
        for (v in verses) {
            val last = merged.lastOrNull()
            // copy keeps the verse number and joins the texts with one space; the list grows only
            // when the number changes.
            if (last != null && last.verse == v.verse) merged[merged.size - 1] = last.copy(text = last.text + " " + v.text)
            else merged.add(v)
        }
        return merged
    }
}
