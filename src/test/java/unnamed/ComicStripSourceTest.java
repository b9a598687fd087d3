/*
 * Runs each ComicStripSource job against the local ComicSite server, with a new server and source
 * for each test, stopped after it. The assertions pin the site's data: five comics over two pages
 * of three, one comic's details, a comic's strips newest first with their upload times, and a
 * strip without assets giving no pages. The last test checks the default base url, and that a
 * changed preference redirects requests at once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.sun.net.httpserver.HttpServer;

import eu.kanade.tachiyomi.source.model.FilterList;
import eu.kanade.tachiyomi.source.model.MangasPage;
import eu.kanade.tachiyomi.source.model.SChapter;
import eu.kanade.tachiyomi.source.model.SManga;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import site.ComicSite;

/** Each job through the source, as the reader example joins it, against the site stand-in. */
@RunWith(RobolectricTestRunner.class)
public final class ComicStripSourceTest {
    private HttpServer site;
    private ComicStripSource source;

    @Before
    public void start() throws IOException {
        // Port 0 lets the system pick a free port; startSource reads the chosen port back from the
        // server.
        this.site = ComicSite.start(0);
        this.source = ReaderExample.startSource(this.site);
    }

    @After
    public void stop() {
        // A delay of 0 stops the server at once, so the next test starts its own.
        this.site.stop(0);
    }

    private static List<String> titles(MangasPage page) {
        return page.getMangas().stream().map(SManga::getTitle).collect(Collectors.toList());
    }

    private static SManga comic(int id) {
        SManga manga = new SManga();
        // Only the url is set. Details and chapter requests read nothing else, and the id after
        // the last slash picks the comic.
        manga.setUrl("/wp-json/wp/v2/comic/" + id);
        return manga;
    }

    @Test
    public void browseGoesOnUntilTheLastPage() throws IOException {
        // Page 1: three titles, and a next page because 1 is below the two pages that the site
        // reports.
        MangasPage first = this.source.getPopularManga(1);
        assertEquals(List.of("Moonlight Diner", "Dragon’s Garden", "Captain Orbit"), titles(first));
        assertEquals("/wp-json/wp/v2/comic/1", first.getMangas().get(0).getUrl());
        assertEquals("https://example.com/images/moonlight-diner.png", first.getMangas().get(0).getThumbnail_url());
        assertTrue(first.getHasNextPage());
        // Page 2 holds the last two comics; 2 < 2 is false, so no next page.
        MangasPage last = this.source.getPopularManga(2);
        assertEquals(List.of("Office Hours", "The Council"), titles(last));
        assertFalse(last.getHasNextPage());
    }

    @Test
    public void searchSendsQueryOrderIncludedAndExcludedGenres() throws IOException {
        // select marks order option 7, genre index 1 included and genre index 4 excluded. The
        // request then carries search=the, orderby, genre and genre_exclude.
        FilterList filters = this.source.getFilterList();
        // Order by title; Comedy included, Politics excluded.
        ReaderExample.select(filters, 7, 1, 4);
        assertEquals(List.of("Office Hours", "Moonlight Diner"), titles(this.source.getSearchManga(1, "the", filters)));
    }

    @Test
    public void detailsReadTheComicAndAnUnknownOneFails() throws IOException {
        SManga details = this.source.getMangaDetails(comic(4));
        assertEquals("Dragon’s Garden", details.getTitle());
        assertEquals("By Dev Okoro", details.getAuthor());
        assertEquals("A small dragon keeps the vegetable garden & a large family.", details.getDescription());
        assertEquals("https://example.com/images/dragons-garden.png", details.getThumbnail_url());
        // An id that the site doesn't have fails with an IOException, not an empty comic.
        assertThrows(IOException.class, () -> this.source.getMangaDetails(comic(99)));
    }

    @Test
    public void chaptersAreTheStripsNewestFirst() throws IOException {
        List<SChapter> chapters = this.source.getChapterList(comic(1));
        assertEquals(2, chapters.size());
        assertEquals("2024-03-03", chapters.get(0).getName());
        // 1709445600000 is 2024-03-03T06:00:00 read as UTC: 19785 days and 6 hours after the
        // epoch, in milliseconds.
        assertEquals(1709445600000L, chapters.get(0).getDate_upload());
        // Index 0 is strip 102, the newer one. chapterListParse keeps the site's order and doesn't
        // sort.
        assertEquals("/wp-json/wp/v2/strip/102", chapters.get(0).getUrl());
    }

    @Test
    public void pagesHoldTheStripImageAndNoneWithoutAssets() throws IOException {
        List<SChapter> chapters = this.source.getChapterList(comic(2));
        // Comic 2's first strip has null assets and so no pages; its second strip has an image.
        assertEquals(List.of(), this.source.getPageList(chapters.get(0)));
        assertEquals("https://example.com/strips/201.png", this.source.getPageList(chapters.get(1)).get(0).getImageUrl());
    }

    @Test
    public void requestsGoToTheSiteAddressInThePreferences() {
        SharedPreferences preferences = SourcePreferences.getPreferences(this.source.getId());
        // With the key removed, getBaseUrl falls back to the default.
        preferences.edit().remove(ComicStripSource.BASE_URL_PREF).commit();
        assertEquals(ComicStripSource.DEFAULT_BASE_URL, this.source.getBaseUrl());
        // The next browse goes to port 1 and fails with an IOException, showing that the new
        // address is used without a new source.
        preferences.edit().putString(ComicStripSource.BASE_URL_PREF, "http://127.0.0.1:1").commit();
        assertThrows(IOException.class, () -> this.source.getPopularManga(1));
    }
}
