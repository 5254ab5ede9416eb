/*
 * Keeps the Bible reader's state in observable holders and mirrors parts of it to private
 * SharedPreferences named "biblia". The constructor restores tabs, highlights, the verse-choosing
 * flag, the default version and the font size from saved keys, falling back to defaults on bad or
 * missing data. It also marks each version downloaded or not by whether that version's file
 * exists. downloadVersion sets a Downloading state before launching a background task, while
 * updateTab and setDefaultVersion write their changes back to preferences. Tabs are stored as a
 * JSON array under "tabs.v1", and highlights are looked up by a "book:chapter:verse" key.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BibleStore extends BaseViewModel {
    public final SharedPreferences prefs;

    public final StateMap downloadStates;
    public final StateList tabs;
    public final MutableValue searchText;
    public final MutableValue loading;
    public final StateMap highlights;
    public final MutableValue chooseVerse;
    public final MutableValue defaultVersion;
    public final MutableValue fontSize;

    public BibleStore(Application context) {
        prefs = context.getSharedPreferences("biblia", Context.MODE_PRIVATE);
        // The shared files directory is set only while it is still null, so later stores reuse it;
        // mkdirs does no harm when the folder already exists.
        if (BibleFiles.directory == null) {
            File sub = new File(context.getFilesDir(), "bible");
            sub.mkdirs();
            BibleFiles.directory = sub;
        }

        Object tabsResult;
        // Any failure here, such as bad JSON, a missing field or an unknown version name, discards
        // every tab, including those already parsed, because the failure result is swapped for an
        // empty list below.
        try {
            String json = prefs.getString("tabs.v1", "[]");
            JSONArray jsonTabs = new JSONArray(json);
            ArrayList tabsList = new ArrayList(jsonTabs.length());
            for (int i = 0; i < jsonTabs.length(); i++) {
                JSONObject tab = jsonTabs.getJSONObject(i);
                Tab parsedTab = new Tab(tab.getString("id"), tab.getInt("book"), tab.getInt("chapter"), tab.getInt("verse"), BibleVersion.valueOf(tab.getString("version")));
                tabsList.add(parsedTab);
            }
            tabsResult = tabsList;
        } catch (Throwable t) {
            tabsResult = new FailedResult(t);
        }
        List finalList = (List) (tabsResult instanceof FailedResult ? EmptyItems.INSTANCE : tabsResult);

        this.tabs = new StateList();
        this.tabs.addAll(finalList);

        this.searchText = States.mutable(null);

        this.loading = States.mutable(Boolean.FALSE);

        this.highlights = new StateMap();
        try {
            String json = prefs.getString("highlights.v1", "{}");
            JSONObject jsonObj = new JSONObject(Objects.requireNonNull(json));

            for (Iterator<String> it = jsonObj.keys(); it.hasNext(); ) {
                String key = it.next();
                // Each highlight is parsed on its own, so an entry with an unknown color name is
                // skipped while the rest still load; malformed JSON as a whole loads none.
                try {
                    this.highlights.put(key, HighlightColor.valueOf(jsonObj.getString(key)));
                } catch (Throwable ignored) { }
            }
        } catch (Throwable ignored) { }

        this.chooseVerse = States.mutable(prefs.getBoolean("chooseVerse", false));

        BibleVersion def;
        try {
            // An unknown saved name falls back to ARA, the same as a missing key does.
            def = BibleVersion.valueOf(prefs.getString("defaultVersion", "ARA"));
        } catch (Throwable t) {
            def = BibleVersion.ARA;
        }
        this.defaultVersion = States.mutable(def);

        this.fontSize = States.mutable(prefs.getFloat("fontSize", 19.0F));

        this.downloadStates = new StateMap();
        // Every version gets an entry here, based only on whether its file exists on disk.
        IndexIterator versions = new IndexIterator(BibleVersion.entries, (byte) 0);
        while (versions.hasNext()) {
            BibleVersion v = (BibleVersion) versions.next();
            File f = BibleFiles.versionFile(v);
            DownloadState state = f.exists() ? Downloaded.INSTANCE : NotDownloaded.INSTANCE;
            this.downloadStates.put(v, state);
        }
    }

    public final void downloadVersion(BibleVersion version) {
        // A repeat call while the version is already downloading does nothing; setting
        // Downloading(0) before the launch makes any later call return early.
        if (getDownloadState(version) instanceof Downloading) return;
        this.downloadStates.put(version, new Downloading(0.0F));
        Helpers.launch(CoroutineHelpers.scopeOf(this), null, new DownloadVersionTask(version, this, null), 3);
    }

    public final DownloadState getDownloadState(BibleVersion version) {
        DownloadState st = (DownloadState) this.downloadStates.get(version);
        // A version with no entry reads as NotDownloaded rather than null.
        return st == null ? NotDownloaded.INSTANCE : st;
    }

    public final String getSearchText() {
        return (String) this.searchText.getValue();
    }

    public final HighlightColor getHighlight(int book, int chapter, int verse) {
        // Example: book 1, chapter 3, verse 16 looks up "1:3:16"; the result is null when no
        // highlight is stored for that key.
        String key = book + ":" + chapter + ":" + verse;
        return (HighlightColor) this.highlights.get(key);
    }

    public final void saveTabs() {
        // Rewrites the whole tab list on each call under the same key the constructor reads; any
        // JSON error is rethrown unchecked.
        try {
            JSONArray arr = new JSONArray();
            ListIterator it = this.tabs.listIterator();
            while (it.hasNext()) {
                Tab t = (Tab) it.next();
                JSONObject obj = new JSONObject();
                obj.put("id", t.id)
                        .put("book", t.book)
                        .put("chapter", t.chapter)
                        .put("verse", t.verse)
                        .put("version", t.version.name());
                arr.put(obj);
            }
            SharedPreferences.Editor edit = this.prefs.edit();
            edit.putString("tabs.v1", arr.toString());
            edit.apply();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Applies f to the first tab whose id matches and stores the result at the same position; an
     * unknown id does nothing.
     */
    public final void updateTab(String id, Callback1 f) {
        StateList list = this.tabs;
        int idx = -1;
        for (int i = 0; i < list.size(); i++) {
            Tab tab = (Tab) list.get(i);
            if (tab.id.equals(id)) {
                idx = i;
                break;
            }
        }

        if (idx < 0) return;
        Tab old = (Tab) list.get(idx);
        Tab updated = (Tab) f.invoke(old);
        // An update equal to the old tab skips both the list write and the save.
        if (Helpers.areEqual(updated, old)) return;
        list.set(idx, updated);
        saveTabs();
    }

    public final void setDefaultVersion(BibleVersion version) {
        // The in-memory value changes first; the saved enum name is what the constructor later
        // reads back with valueOf.
        this.defaultVersion.setValue(version);
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString("defaultVersion", version.name());
        edit.apply();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
