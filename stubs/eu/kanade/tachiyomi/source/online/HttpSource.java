// Stand-in for the reader app's source API: the base of a source that reads a site over HTTP.
// Each job's call runs the source's request, then its parse, as the reader app does.
package eu.kanade.tachiyomi.source.online;

import eu.kanade.tachiyomi.source.model.FilterList;
import eu.kanade.tachiyomi.source.model.MangasPage;
import eu.kanade.tachiyomi.source.model.Page;
import eu.kanade.tachiyomi.source.model.SChapter;
import eu.kanade.tachiyomi.source.model.SManga;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class HttpSource {
    private final OkHttpClient client = new OkHttpClient();

    public abstract String getName();

    public abstract String getLang();

    public abstract String getBaseUrl();

    public abstract FilterList getFilterList();

    /** Stable for a name and a language, so that a source keeps its preferences. */
    public long getId() {
        String key = this.getName().toLowerCase() + "/" + this.getLang();
        return UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)).getMostSignificantBits() & Long.MAX_VALUE;
    }

    protected abstract Request popularMangaRequest(int page);

    protected abstract MangasPage popularMangaParse(Response response);

    protected abstract Request searchMangaRequest(int page, String query, FilterList filters);

    protected abstract MangasPage searchMangaParse(Response response);

    protected abstract Request mangaDetailsRequest(SManga manga);

    protected abstract SManga mangaDetailsParse(Response response);

    protected abstract Request chapterListRequest(SManga manga);

    protected abstract List<SChapter> chapterListParse(Response response);

    protected abstract Request pageListRequest(SChapter chapter);

    protected abstract List<Page> pageListParse(Response response);

    public final MangasPage getPopularManga(int page) throws IOException {
        return this.popularMangaParse(this.execute(this.popularMangaRequest(page)));
    }

    public final MangasPage getSearchManga(int page, String query, FilterList filters) throws IOException {
        return this.searchMangaParse(this.execute(this.searchMangaRequest(page, query, filters)));
    }

    public final SManga getMangaDetails(SManga manga) throws IOException {
        return this.mangaDetailsParse(this.execute(this.mangaDetailsRequest(manga)));
    }

    public final List<SChapter> getChapterList(SManga manga) throws IOException {
        return this.chapterListParse(this.execute(this.chapterListRequest(manga)));
    }

    public final List<Page> getPageList(SChapter chapter) throws IOException {
        return this.pageListParse(this.execute(this.pageListRequest(chapter)));
    }

    /** Like the reader app, a response other than 2xx fails the job. */
    private Response execute(Request request) throws IOException {
        Response response = this.client.newCall(request).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP error " + response.code());
        }
        return response;
    }
}
