/*
 * Runs as a suspend lambda that fetches every chapter of one version through loadChapter, one book
 * after another. It builds the whole books -> chapters -> verses array in memory and writes it in
 * a single step. After each chapter it puts a Downloading fraction in the store's shared
 * downloadStates map. It ends with Downloaded, or, on any exception, deletes the file and sets
 * NotDownloaded.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray

/**
 * Downloads every chapter of [version] and writes them, books -> chapters -> verses, to its
 * version file. On failure no version file is left and the version reads as not downloaded.
 */
internal class DownloadVersionTask(
    private val version: BibleVersion,
    private val store: BibleStore,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val file = BibleFiles.versionFile(version)
        try {
            @Suppress("UNCHECKED_CAST")
            val books = BibleBooks.books as List<BibleBook>
            // Each chapter counts once, so the last progress value is exactly 1.
            val total = books.sumOf { it.chapters }
            var done = 0
            val all = JSONArray()
            for (book in books) {
                val chapters = JSONArray()
                for (chapter in 1..book.chapters) {
                    // Chapters are fetched one at a time, so array positions follow the order of
                    // BibleBooks.books and then chapter 1 upward.
                    chapters.put(BibleRepository.toJsonArray(loadChapter(version, book.number, chapter)))
                    done++
                    store.downloadStates.put(version, Downloading(done.toFloat() / total))
                }
                all.put(chapters)
            }
            // The file is written only after every chapter has loaded, so a failure partway
            // through never writes anything in this run.
            BibleRepository.writeFile(file, all.toString().toByteArray())
            store.downloadStates.put(version, Downloaded)
        } catch (e: Exception) {
            // delete returns false rather than throwing when no file exists.
            file.delete()
            store.downloadStates.put(version, NotDownloaded)
        }
    }
}
