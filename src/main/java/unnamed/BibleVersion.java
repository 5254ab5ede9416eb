/*
 * Enumerates the versions; entries holds them as an unmodifiable list in declaration order.
 */
package unnamed;

import java.util.List;

/**
 * The downloadable versions. ARA is the default; loadChapter calls this type Translation.
 */
public enum BibleVersion {
    ARA, ACF, NVI;

    public static final List<BibleVersion> entries = List.of(values());
}
