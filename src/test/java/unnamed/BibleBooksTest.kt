/*
 * Checks that BibleBooks is a 66-entry catalogue looked up by 1-based book number, with Salmos at
 * 19 having 150 chapters, and that numbers 0 and 67 throw IndexOutOfBoundsException.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class BibleBooksTest {
    @Test
    fun catalogueFindsBooksByNumber() {
        assertEquals("Gênesis", BibleBooks.getBook(1).name)
        assertEquals(BibleBook(19, "Salmos", "Sl", 150, BookCategory.Poetry), BibleBooks.getBook(19))
        assertEquals("Apocalipse", BibleBooks.getBook(66).name)
        assertEquals(66, BibleBooks.books.size)
        assertThrows(IndexOutOfBoundsException::class.java) { BibleBooks.getBook(0) }
        assertThrows(IndexOutOfBoundsException::class.java) { BibleBooks.getBook(67) }
    }
}
