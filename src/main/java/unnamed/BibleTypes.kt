/*
 * Declares the plain value types shared by the reader, the store and the downloader, plus
 * BibleFiles, which maps each version to one JSON file. Translation is just another name for
 * BibleVersion, so both names refer to the same enum.
 */
package unnamed

import java.io.File

typealias Translation = BibleVersion

data class BibleBook(
    @JvmField val number: Int,
    @JvmField val name: String,
    @JvmField val abbrev: String,
    @JvmField val chapters: Int,
    @JvmField val category: BookCategory,
)

enum class BookCategory { Law, History, Poetry, MajorProphets, MinorProphets, Gospels, Acts, Pauline, General, Revelation }

data class Tab(
    @JvmField val id: String,
    @JvmField val book: Int,
    @JvmField val chapter: Int,
    @JvmField val verse: Int,
    @JvmField val version: BibleVersion,
)

enum class HighlightColor { Yellow, Green, Blue, Pink }

sealed class DownloadState
object Downloaded : DownloadState()
object NotDownloaded : DownloadState()
/**
 * progress is chapters done over total chapters, rising from just above 0 to exactly 1.
 */
data class Downloading(@JvmField val progress: Float) : DownloadState()

data class VerseEntry(val verse: Int, val text: String)

/**
 * The message is fixed, and MainActivity shows it as is when a chapter can't be found.
 */
class ChapterNotFoundException : Exception("Capítulo não encontrado.")

/** Where the downloaded versions live: one file a version in [directory], set once by BibleStore. */
object BibleFiles {
    @JvmField var directory: File? = null

    /**
     * With directory still null, File(null, name) is a relative path, resolved against the working
     * directory.
     */
    @JvmStatic fun versionFile(version: BibleVersion) = File(directory, "${version.name}.json")
}
