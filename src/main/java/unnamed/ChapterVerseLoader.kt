/*
 * Resolves one chapter's verses through a chain of sources and stops at the first that yields
 * data. It tries the in-memory chapter cache first. Without a full translation source, it then
 * tries a parsed bundled file, then a per-chapter JSON file on disk, and finally an HTTP request
 * whose result is written back to disk. Every path merges continuation verses and stores the
 * result in the chapter cache, so a repeat call returns without I/O. Book and chapter are 1-based
 * and are turned into 0-based indexes.
 */
package unnamed

import java.io.File
import java.io.IOException
import org.json.JSONArray

/**
 * Loads one chapter of [translation]: from memory, from the bundled translation file,
 * from the per-chapter disk cache, from the full translation source, or by downloading it.
 */
internal suspend fun loadChapter(translation: Translation, book: Int, chapter: Int): List<VerseEntry> {
    // One key, such as "NAME-1-3", names both the memory cache entry and the disk file.
    val cacheKey = "${translation.name}-$book-$chapter"
    BibleRepository.chapterCache[cacheKey]?.let { return it }

    // The bundled, disk and network chain runs only when the full source is null.
    val verses: List<VerseEntry> = if (BibleRepository.fullTranslationSource(translation) == null) {
        var books = BibleRepository.bookCache[translation]
        if (books == null) {
            val bundled = BibleRepository.translationFile(translation)
            if (bundled.exists()) {
                // Bundled file layout: books -> chapters -> verses
                books = runCatching {
                    val json = JSONArray(bundled.readText())
                    val parsed = ArrayList<List<List<VerseEntry>>>(json.length())
                    for (i in 0 until json.length()) {
                        val chapters = json.getJSONArray(i)
                        val bookChapters = ArrayList<List<VerseEntry>>(chapters.length())
                        for (j in 0 until chapters.length()) {
                            bookChapters.add(BibleRepository.parseChapter(chapters.getJSONArray(j)))
                        }
                        parsed.add(bookChapters)
                    }
                    parsed
                }.getOrNull()
                // Only a successful parse is cached, so a failed parse is retried on the next
                // call.
                if (books != null) {
                    BibleRepository.bookCache[translation] = books
                }
            }
        }

        if (books != null) {
            // An out-of-range book or chapter throws rather than downloading; for example, chapter
            // 0 gives index -1 and getOrNull returns null.
            books.getOrNull(book - 1)?.getOrNull(chapter - 1) ?: throw ChapterNotFoundException()
        } else {
            val f = File(BibleRepository.cacheDir, "$cacheKey.json")
            // A missing or unreadable file becomes null and triggers the download.
            val fromDisk = runCatching {
                BibleRepository.parseChapter(JSONArray(f.readText()))
            }.getOrNull()
            if (fromDisk != null) {
                fromDisk
            } else {
                val url = java.net.URL("${BibleRepository.host}/get-text/${translation.name}/$book/$chapter/")
                val http = url.openConnection() as java.net.HttpURLConnection
                http.connectTimeout = 15_000
                http.readTimeout = 30_000
                http.instanceFollowRedirects = true
                val entries = try {
                    // A status other than 200 throws, and the finally block still disconnects.
                    if (http.responseCode != java.net.HttpURLConnection.HTTP_OK) {
                        throw IOException("Resposta inv\u00e1lida do servidor (${http.responseCode}).")
                    }
                    val body = http.inputStream.bufferedReader().readText()
                    // Verses are sorted by number before parsing, so the result does not depend on
                    // the server's order.
                    val json = JSONArray(body)
                    (0 until json.length()).map { json.getJSONObject(it) }
                        .sortedBy { it.getInt("verse") }
                        .map { BibleRepository.parseVerse(it.getString("text"), it.getInt("verse")) }
                } finally {
                    http.disconnect()
                }
                // Only a response that parsed reaches the disk cache.
                BibleRepository.writeFile(f, BibleRepository.toJsonArray(entries).toString().toByteArray())
                entries
            }
        }
    } else {
        BibleRepository.loadTranslation(translation)
            .getOrNull(book - 1)
            ?.getOrNull(chapter - 1)
            ?: throw ChapterNotFoundException()
    }

    val merged = BibleRepository.mergeContinuations(verses)
    // An empty chapter counts as not found and is never cached.
    if (merged.isEmpty()) throw ChapterNotFoundException()

    return merged.also { BibleRepository.chapterCache[cacheKey] = it }
}
