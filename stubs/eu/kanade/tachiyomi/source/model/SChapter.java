// Stand-in for the reader app's source API: a chapter as the reader app keeps it.
package eu.kanade.tachiyomi.source.model;

public final class SChapter {
    private String url;
    private String name;
    private long date_upload;

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getDate_upload() {
        return this.date_upload;
    }

    public void setDate_upload(long date_upload) {
        this.date_upload = date_upload;
    }
}
