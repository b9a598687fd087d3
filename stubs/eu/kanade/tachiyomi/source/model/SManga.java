// Stand-in for the reader app's source API: a comic as the reader app keeps it.
package eu.kanade.tachiyomi.source.model;

public final class SManga {
    private String url;
    private String title;
    private String author;
    private String description;
    private String thumbnail_url;

    /**
     * Gives null before setUrl in this stub, unlike the app's SManga, whose lateinit url throws.
     */
    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return this.author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getThumbnail_url() {
        return this.thumbnail_url;
    }

    public void setThumbnail_url(String thumbnail_url) {
        this.thumbnail_url = thumbnail_url;
    }
}
