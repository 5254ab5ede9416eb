/*
 * Holds a fixed table of the 66 Bible books, with Portuguese names and abbreviations. Each book
 * carries its ordinal, a chapter count and a category. getBook reads the table by list position,
 * so the ordinals and the order of the list have to agree.
 */
package unnamed;

import java.util.List;

public abstract class BibleBooks {
	/**
	 * The entries must stay in ascending order, with each number equal to its position plus one,
	 * because getBook indexes by number - 1. The fourth argument matches each book's chapter
	 * count, for example 150 for Salmos. The categories cover consecutive ranges: Law 1–5, History
	 * 6–17, Poetry 18–22, MajorProphets 23–27, MinorProphets 28–39, Gospels 40–43, Acts 44,
	 * Pauline 45–57, General 58–65 and Revelation 66.
	 */
	public static final List books = ProviderBase.listOf(new BibleBook[]{
		new BibleBook(1, "Gênesis", "Gn", 50, BookCategory.Law),
		new BibleBook(2, "Êxodo", "Êx", 40, BookCategory.Law),
		new BibleBook(3, "Levítico", "Lv", 27, BookCategory.Law),
		new BibleBook(4, "Números", "Nm", 36, BookCategory.Law),
		new BibleBook(5, "Deuteronômio", "Dt", 34, BookCategory.Law),
		new BibleBook(6, "Josué", "Js", 24, BookCategory.History),
		new BibleBook(7, "Juízes", "Jz", 21, BookCategory.History),
		new BibleBook(8, "Rute", "Rt", 4, BookCategory.History),
		new BibleBook(9, "1 Samuel", "1Sm", 31, BookCategory.History),
		new BibleBook(10, "2 Samuel", "2Sm", 24, BookCategory.History),
		new BibleBook(11, "1 Reis", "1Rs", 22, BookCategory.History),
		new BibleBook(12, "2 Reis", "2Rs", 25, BookCategory.History),
		new BibleBook(13, "1 Crônicas", "1Cr", 29, BookCategory.History),
		new BibleBook(14, "2 Crônicas", "2Cr", 36, BookCategory.History),
		new BibleBook(15, "Esdras", "Ed", 10, BookCategory.History),
		new BibleBook(16, "Neemias", "Ne", 13, BookCategory.History),
		new BibleBook(17, "Ester", "Et", 10, BookCategory.History),
		new BibleBook(18, "Jó", "Jó", 42, BookCategory.Poetry),
		new BibleBook(19, "Salmos", "Sl", 150, BookCategory.Poetry),
		new BibleBook(20, "Provérbios", "Pv", 31, BookCategory.Poetry),
		new BibleBook(21, "Eclesiastes", "Ec", 12, BookCategory.Poetry),
		new BibleBook(22, "Cânticos", "Ct", 8, BookCategory.Poetry),
		new BibleBook(23, "Isaías", "Is", 66, BookCategory.MajorProphets),
		new BibleBook(24, "Jeremias", "Jr", 52, BookCategory.MajorProphets),
		new BibleBook(25, "Lamentações", "Lm", 5, BookCategory.MajorProphets),
		new BibleBook(26, "Ezequiel", "Ez", 48, BookCategory.MajorProphets),
		new BibleBook(27, "Daniel", "Dn", 12, BookCategory.MajorProphets),
		new BibleBook(28, "Oseias", "Os", 14, BookCategory.MinorProphets),
		new BibleBook(29, "Joel", "Jl", 3, BookCategory.MinorProphets),
		new BibleBook(30, "Amós", "Am", 9, BookCategory.MinorProphets),
		new BibleBook(31, "Obadias", "Ob", 1, BookCategory.MinorProphets),
		new BibleBook(32, "Jonas", "Jn", 4, BookCategory.MinorProphets),
		new BibleBook(33, "Miqueias", "Mq", 7, BookCategory.MinorProphets),
		new BibleBook(34, "Naum", "Na", 3, BookCategory.MinorProphets),
		new BibleBook(35, "Habacuque", "Hc", 3, BookCategory.MinorProphets),
		new BibleBook(36, "Sofonias", "Sf", 3, BookCategory.MinorProphets),
		new BibleBook(37, "Ageu", "Ag", 2, BookCategory.MinorProphets),
		new BibleBook(38, "Zacarias", "Zc", 14, BookCategory.MinorProphets),
		new BibleBook(39, "Malaquias", "Ml", 4, BookCategory.MinorProphets),
		new BibleBook(40, "Mateus", "Mt", 28, BookCategory.Gospels),
		new BibleBook(41, "Marcos", "Mc", 16, BookCategory.Gospels),
		new BibleBook(42, "Lucas", "Lc", 24, BookCategory.Gospels),
		new BibleBook(43, "João", "Jo", 21, BookCategory.Gospels),
		new BibleBook(44, "Atos", "At", 28, BookCategory.Acts),
		new BibleBook(45, "Romanos", "Rm", 16, BookCategory.Pauline),
		new BibleBook(46, "1 Coríntios", "1Co", 16, BookCategory.Pauline),
		new BibleBook(47, "2 Coríntios", "2Co", 13, BookCategory.Pauline),
		new BibleBook(48, "Gálatas", "Gl", 6, BookCategory.Pauline),
		new BibleBook(49, "Efésios", "Ef", 6, BookCategory.Pauline),
		new BibleBook(50, "Filipenses", "Fp", 4, BookCategory.Pauline),
		new BibleBook(51, "Colossenses", "Cl", 4, BookCategory.Pauline),
		new BibleBook(52, "1 Tessalonicenses", "1Ts", 5, BookCategory.Pauline),
		new BibleBook(53, "2 Tessalonicenses", "2Ts", 3, BookCategory.Pauline),
		new BibleBook(54, "1 Timóteo", "1Tm", 6, BookCategory.Pauline),
		new BibleBook(55, "2 Timóteo", "2Tm", 4, BookCategory.Pauline),
		new BibleBook(56, "Tito", "Tt", 3, BookCategory.Pauline),
		new BibleBook(57, "Filemom", "Fm", 1, BookCategory.Pauline),
		new BibleBook(58, "Hebreus", "Hb", 13, BookCategory.General),
		new BibleBook(59, "Tiago", "Tg", 5, BookCategory.General),
		new BibleBook(60, "1 Pedro", "1Pe", 5, BookCategory.General),
		new BibleBook(61, "2 Pedro", "2Pe", 3, BookCategory.General),
		new BibleBook(62, "1 João", "1Jo", 5, BookCategory.General),
		new BibleBook(63, "2 João", "2Jo", 1, BookCategory.General),
		new BibleBook(64, "3 João", "3Jo", 1, BookCategory.General),
		new BibleBook(65, "Judas", "Jd", 1, BookCategory.General),
		new BibleBook(66, "Apocalipse", "Ap", 22, BookCategory.Revelation)
	});

	/**
	 * bookNumber is 1-based. 1 gives Gênesis at index 0, and 66 gives Apocalipse at index 65. Any
	 * number outside 1..66 becomes an index outside the list, which List.get rejects.
	 */
	public static BibleBook getBook(int bookNumber) {
		return (BibleBook)books.get(bookNumber - 1);
	}
}
