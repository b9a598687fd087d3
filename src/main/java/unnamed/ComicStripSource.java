/*
 * Turns the reader app's browse, search, details, chapter and page calls into GET requests on
 * WordPress REST routes under the preferred base url. It decodes each JSON reply with a Json that
 * ignores unknown keys. Browse and search share comicsUrl and one parser, which reads the page
 * number back from the request and compares it with X-WP-TotalPages. A comic's stored url is its
 * API path, whose trailing id the chapter request cuts out. Each strip becomes one chapter with at
 * most one page.
 */
package unnamed;

import android.content.SharedPreferences;

import eu.kanade.tachiyomi.source.model.Filter;
import eu.kanade.tachiyomi.source.model.FilterList;
import eu.kanade.tachiyomi.source.model.MangasPage;
import eu.kanade.tachiyomi.source.model.Page;
import eu.kanade.tachiyomi.source.model.SChapter;
import eu.kanade.tachiyomi.source.model.SManga;
import eu.kanade.tachiyomi.source.online.HttpSource;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

/**
 * The source that the reader app loads: a comic-strip site read through its WordPress REST API.
 * Comics are the "comic" posts, filtered by the "genre" taxonomy; their strips are the "strip"
 * posts whose "comic" field holds the comic's id.
 */
public final class ComicStripSource extends HttpSource {
    /**
     * Key for the site address in this source's SharedPreferences; ReaderExample writes it to
     * point the source at a local server.
     */
    public static final String BASE_URL_PREF = "base_url";
    public static final String DEFAULT_BASE_URL = "https://comicskingdom.com";
    private static final String API = "/wp-json/wp/v2/";
    /**
     * Three comics per page. With the five comics that the tests see, page 1 reports a next page
     * and page 2 does not.
     */
    private static final int PER_PAGE = 3;
    /**
     * Filled by PreferencesProvider on the first getPreferences call, not in the constructor.
     */
    private final Lazy preferences$delegate = LazyKt.lazy(new PreferencesProvider(this));
    /**
     * ignoreUnknownKeys lets the records declare only the fields they read, so extra keys in a
     * reply don't fail decoding.
     */
    private final Json json = JsonKt.Json(Json.Default, builder -> {
        builder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    });
    /**
     * Strip dates carry no zone or fraction, e.g. 2024-03-03T06:00:00. The constructor sets UTC,
     * so that date gives 1709445600000.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

    public ComicStripSource() {
        this.dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public String getName() {
        return "Comic Strips";
    }

    public String getLang() {
        return "all";
    }

    private final SharedPreferences getPreferences() {
        return (SharedPreferences) this.preferences$delegate.getValue();
    }

    /**
     * Read again on every request, so a changed preference takes effect without a new source. A
     * missing key gives DEFAULT_BASE_URL.
     */
    public String getBaseUrl() {
        return this.getPreferences().getString(BASE_URL_PREF, DEFAULT_BASE_URL);
    }

    public FilterList getFilterList() {
        // searchMangaRequest meets the filters in this order, and ReaderExample.select indexes
        // them by it: 0 is the order, 1 the genres.
        return new FilterList(new OrderByFilter(), new GenreGroup(CollectionsKt.listOf(new GenreFilter("Adventure", "1"), new GenreFilter("Comedy", "2"), new GenreFilter("Family", "3"), new GenreFilter("Fantasy", "4"), new GenreFilter("Politics", "5"))));
    }

    private final HttpUrl.Builder comicsUrl(int page) {
        // E.g. page 2 gives <base>/wp-json/wp/v2/comic?page=2&per_page=3. Search adds its
        // parameters to this same builder.
        return HttpUrl.get(this.getBaseUrl() + API + "comic").newBuilder().addQueryParameter("page", String.valueOf(page)).addQueryParameter("per_page", String.valueOf(PER_PAGE));
    }

    protected Request popularMangaRequest(int page) {
        return new Request.Builder().url(this.comicsUrl(page).build()).build();
    }

    protected MangasPage popularMangaParse(Response response) {
        List<Manga> comics = this.decode(response, BuiltinSerializersKt.ListSerializer(MangaSerializer.INSTANCE));
        ArrayList<SManga> mangas = new ArrayList<>(comics.size());
        for (Manga comic : comics) {
            mangas.add(this.toSManga(comic));
        }
        // WordPress tells the number of pages in X-WP-TotalPages; the request tells this page.
        int page = Integer.parseInt(response.request().url().queryParameter("page"));
        // A missing header counts as 0 pages, so there is no next page. E.g. page 1 of 2 gives 1 <
        // 2, true; page 2 gives 2 < 2, false.
        String totalPages = response.header("X-WP-TotalPages", "0");
        return new MangasPage(mangas, page < Integer.parseInt(totalPages));
    }

    protected Request searchMangaRequest(int page, String query, FilterList filters) {
        HttpUrl.Builder url = this.comicsUrl(page);
        // An empty query sends no search parameter, leaving only the filters.
        if (query.length() > 0) {
            url.addQueryParameter("search", query);
        }
        // OrderByFilter always adds orderby. Each genre list is sent only when non-empty, joined
        // with commas into one parameter.
        for (Filter<?> filter : filters) {
            if (filter instanceof OrderByFilter) {
                url.addQueryParameter("orderby", ((OrderByFilter) filter).getSelectedValue());
            } else if (filter instanceof GenreGroup) {
                List included = ((GenreGroup) filter).getIncluded();
                List excluded = ((GenreGroup) filter).getExcluded();
                if (!included.isEmpty()) {
                    url.addQueryParameter("genre", String.join(",", included));
                }
                if (!excluded.isEmpty()) {
                    url.addQueryParameter("genre_exclude", String.join(",", excluded));
                }
            }
        }
        return new Request.Builder().url(url.build()).build();
    }

    protected MangasPage searchMangaParse(Response response) {
        return this.popularMangaParse(response);
    }

    protected Request mangaDetailsRequest(SManga manga) {
        // manga.getUrl() is the API path set by toSManga, so this fetches the comic's JSON object.
        return new Request.Builder().url(this.getBaseUrl() + manga.getUrl()).build();
    }

    protected SManga mangaDetailsParse(Response response) {
        return this.toSManga(this.decode(response, MangaSerializer.INSTANCE));
    }

    private final SManga toSManga(Manga comic) {
        SManga manga = new SManga();
        // Storing the API path lets details rebuild the request from the base url, and lets
        // chapterListRequest take the id after the last slash.
        manga.setUrl(API + "comic/" + comic.getId());
        // Title and content arrive as rendered HTML. Jsoup's text() drops tags and decodes
        // entities, e.g. <p>B</p> becomes B.
        manga.setTitle(Jsoup.parse(comic.getTitle().getRendered()).text());
        manga.setAuthor(comic.getMangaMeta().getCk_byline_on_app());
        manga.setDescription(Jsoup.parse(comic.getContent().getRendered()).text());
        // The thumbnail is the content attribute of the og:image meta tag in yoast_head. Without
        // such a tag the thumbnail url stays null.
        Element image = Jsoup.parse(comic.getYoast_head()).selectFirst("meta[property=og:image]");
        manga.setThumbnail_url(image != null ? image.attr("content") : null);
        return manga;
    }

    protected Request chapterListRequest(SManga manga) {
        // Takes the text after the last slash, e.g. /wp-json/wp/v2/comic/4 gives 4. A url without
        // a slash gives lastIndexOf -1 + 1 = 0, which is the whole string.
        String id = manga.getUrl().substring(manga.getUrl().lastIndexOf('/') + 1);
        // Asks for up to 100 strips in one request. No further page is fetched.
        return new Request.Builder().url(this.getBaseUrl() + API + "strip?comic=" + id + "&per_page=100").build();
    }

    protected List<SChapter> chapterListParse(Response response) {
        List<Chapter> strips = this.decode(response, BuiltinSerializersKt.ListSerializer(ChapterSerializer.INSTANCE));
        ArrayList<SChapter> chapters = new ArrayList<>(strips.size());
        for (Chapter strip : strips) {
            SChapter chapter = new SChapter();
            chapter.setUrl(API + "strip/" + strip.getId());
            // The name is the date part before T, e.g. 2024-03-03T06:00:00 gives 2024-03-03.
            chapter.setName(strip.getDate().split("T")[0]);
            // An unparsable date gives upload time 0 instead of failing the whole list.
            try {
                chapter.setDate_upload(this.dateFormat.parse(strip.getDate()).getTime());
            } catch (ParseException e) {
                chapter.setDate_upload(0L);
            }
            chapters.add(chapter);
        }
        return chapters;
    }

    protected Request pageListRequest(SChapter chapter) {
        return new Request.Builder().url(this.getBaseUrl() + chapter.getUrl()).build();
    }

    protected List<Page> pageListParse(Response response) {
        // Decoding needs every Chapter key, so a strip without the assets key fails, while
        // "assets":null gives no pages.
        Assets assets = this.decode(response, ChapterSerializer.INSTANCE).getAssets();
        if (assets == null) {
            return CollectionsKt.emptyList();
        }
        // One image per strip, so the list holds a single Page at index 0.
        return CollectionsKt.listOf(new Page(0, assets.getSingle().getUrl()));
    }

    private final <T> T decode(Response response, DeserializationStrategy<T> deserializer) {
        // body().string() reads the whole reply. An IOException is rethrown unchecked, since the
        // parse methods declare none; decode errors from Json pass through.
        try {
            return this.json.decodeFromString(deserializer, response.body().string());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
