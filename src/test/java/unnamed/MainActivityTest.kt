/*
 * Starts MainActivity under Robolectric against a local HTTP server that serves a sample
 * translation file, and checks the text the activity ends up showing. setUp resets the file
 * directory and chapter cache and points the repository at the server, so every chapter is fetched
 * over HTTP. windowText polls the TextView inside the content view's ScrollView until text appears
 * or ten seconds pass.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Also the start: starts MainActivity as Android would, against the text server's stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server on a free port.
     */
    private val server = TextServer.start(File("stubs/server/sample.json"))

    @Before
    fun setUp() {
        BibleFiles.directory = null
        BibleRepository.chapterCache.clear()
        BibleRepository.host = TextServer.address(server)
    }

    @After
    fun tearDown() = server.stop(0)

    private fun windowText(): String {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val scroll = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ScrollView
        val text = scroll.getChildAt(0) as TextView
        val deadline = System.currentTimeMillis() + 10_000
        while (text.text.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return text.text.toString()
    }

    @Test
    fun showsGenesisOneFromTheTextServer() {
        val shown = windowText()
        println(shown)
        assertEquals("Gênesis 1\n1 No princípio Deus criou os céus e a terra.", shown.lines().take(2).joinToString("\n"))
        assertEquals(4, shown.lines().size)
    }

    @Test
    fun failedLoadShowsItsMessage() {
        // commit writes the tab before the activity starts; the tab points at book 2, which
        // TextServer answers with 404 unless the sample file holds it.
        RuntimeEnvironment.getApplication().getSharedPreferences("biblia", Context.MODE_PRIVATE).edit()
            .putString("tabs.v1", """[{"id":"t","book":2,"chapter":1,"verse":1,"version":"ACF"}]""").commit()
        assertEquals("Resposta inválida do servidor (404).", windowText())
    }
}
