/*
 * Runs as a JUnit test or, through main, from the command line, with exit code 0 only on success.
 * ComicStripSourceTest shares startSource and select. startSource registers the Application before
 * calling SourcePreferences.getPreferences, which looks it up in Injekt. In run each job feeds the
 * next: the first search result gives the details, that comic gives the chapters, and the first
 * chapter gives the pages. The server stops even on failure.
 */
package unnamed;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import eu.kanade.tachiyomi.source.model.Filter;
import eu.kanade.tachiyomi.source.model.FilterList;
import eu.kanade.tachiyomi.source.model.MangasPage;
import eu.kanade.tachiyomi.source.model.Page;
import eu.kanade.tachiyomi.source.model.SChapter;
import eu.kanade.tachiyomi.source.model.SManga;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import site.ComicSite;
import uy.kohesive.injekt.InjektKt;
import uy.kohesive.injekt.api.TypeReference;

/**
 * The reader app's part, run under Robolectric: starts the site stand-in on a free port, hands the
 * source the Application and the stand-in's address, then browses, lists the filters, searches and
 * reads a comic's details, strips and page once each, printing what came back. The system property
 * site.data names the data file.
 */
@RunWith(RobolectricTestRunner.class)
public final class ReaderExample {
    public static void main(String[] args) {
        // JUnitCore honours RunWith, so Robolectric sets up the Application here too.
        System.exit(new JUnitCore().run(ReaderExample.class).wasSuccessful() ? 0 : 1);
    }

    /** Registers the Application with Injekt and points a new source at the site. */
    static ComicStripSource startSource(HttpServer site) {
        Application application = RuntimeEnvironment.getApplication();
        // The anonymous TypeReference gives Application as the key type, the class that
        // SourcePreferences.getPreferences asks Injekt for.
        InjektKt.getInjekt().addSingleton(new TypeReference<Application>() {
            public Type getType() {
                return Application.class;
            }
        }, application);
        // The preferences file is named from source.getId(), as "source_" plus the id, so the port
        // goes into this source's own file.
        ComicStripSource source = new ComicStripSource();
        // Loopback address plus the server's chosen port replaces the default site for this
        // source.
        SourcePreferences.getPreferences(source.getId()).edit().putString(ComicStripSource.BASE_URL_PREF, "http://127.0.0.1:" + site.getAddress().getPort()).commit();
        return source;
    }

    static void select(FilterList filters, int orderBy, int includedGenre, int excludedGenre) {
        ((OrderByFilter) filters.get(0)).setState(orderBy);
        // filters.get(0) is OrderByFilter and get(1) is GenreGroup, as getFilterList orders them.
        // Genre indexes count from 0, so 1 and 4 are Comedy and Politics.
        List genres = (List) ((GenreGroup) filters.get(1)).getState();
        ((GenreFilter) genres.get(includedGenre)).setState(Filter.TriState.STATE_INCLUDE);
        ((GenreFilter) genres.get(excludedGenre)).setState(Filter.TriState.STATE_EXCLUDE);
    }

    private static void print(String job, MangasPage page) {
        // Prints the job, whether a next page exists, then one line per comic with its title, API
        // path and thumbnail.
        System.out.println(job + " (next page: " + page.getHasNextPage() + ")");
        for (SManga manga : page.getMangas()) {
            System.out.println("  " + manga.getTitle() + " | " + manga.getUrl() + " | " + manga.getThumbnail_url());
        }
    }

    @Test
    public void run() throws IOException {
        HttpServer site = ComicSite.start(0);
        try {
            ComicStripSource source = startSource(site);
            System.out.println(source.getName() + " at " + source.getBaseUrl());
            print("Browse, page 1", source.getPopularManga(1));
            FilterList filters = source.getFilterList();
            select(filters, 7, 1, 4);
            // Shows each filter's name and the values that the search request sends.
            System.out.println("Filters: " + filters.get(0).getName() + " " + ((OrderByFilter) filters.get(0)).getSelectedValue() + "; " + filters.get(1).getName() + " " + ((GenreGroup) filters.get(1)).getIncluded() + ", not " + ((GenreGroup) filters.get(1)).getExcluded());
            MangasPage found = source.getSearchManga(1, "the", filters);
            print("Search \"the\"", found);
            // The search result's url is already the API path that details need.
            SManga manga = source.getMangaDetails(found.getMangas().get(0));
            System.out.println("Details: " + manga.getTitle() + " | " + manga.getAuthor() + " | " + manga.getDescription() + " | " + manga.getThumbnail_url());
            List<SChapter> chapters = source.getChapterList(manga);
            System.out.println("Chapters:");
            for (SChapter chapter : chapters) {
                System.out.println("  " + chapter.getName() + " | " + chapter.getDate_upload() + " | " + chapter.getUrl());
            }
            // Pages of the first chapter; a strip without assets prints none.
            for (Page page : source.getPageList(chapters.get(0))) {
                System.out.println("Page " + page.getIndex() + ": " + page.getImageUrl());
            }
        } finally {
            // Runs even when a call above throws, so a failed run still stops the server.
            site.stop(0);
        }
    }
}
