/*
 * Builds a bare reading screen: a scrolling TextView sized from the store's font setting. The
 * chapter to show comes from the first tab, or from fixed fallbacks and the default version. The
 * chapter loads in a coroutine on the store's scope, and the text or the error message is posted
 * back with runOnUiThread, since the view must be changed on the UI thread.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import kotlinx.coroutines.launch

/** Shows the first tab's chapter, or Gênesis 1 in the default version when there is no tab. */
class MainActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val store = BibleStore(application)
        val text = TextView(this)
        text.textSize = store.fontSize.value as Float
        setContentView(ScrollView(this).apply { addView(text) })

        val tab = store.tabs.firstOrNull() as Tab?
        val version = tab?.version ?: store.defaultVersion.value as BibleVersion
        val book = tab?.book ?: 1
        val chapter = tab?.chapter ?: 1
        CoroutineHelpers.scopeOf(store).launch {
            val shown = try {
                val verses = loadChapter(version, book, chapter)
                "${BibleBooks.getBook(book).name} $chapter\n" + verses.joinToString("\n") { "${it.verse} ${it.text}" }
            } catch (e: Exception) {
                // A null message falls back to toString, so the screen still names the exception.
                e.message ?: e.toString()
            }
            runOnUiThread { text.text = shown }
        }
    }
}
