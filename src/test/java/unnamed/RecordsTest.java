/*
 * Checks the serialization of Manga and Chapter, with their nested records, through plain
 * Json.Default. Json.Default rejects unknown keys, so each sample holds exactly the declared keys.
 * A round trip must give back the identical string, which pins key names, order and the null form
 * of assets. Each missing-key case cuts one key from a sample by string replacement and expects
 * exactly that key listed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;

import org.junit.Test;

/** The six records decode from the site's JSON and encode back; a missing key is named. */
public final class RecordsTest {
    private static final String MANGA = "{\"id\":4,\"link\":\"https://example.com/a/\",\"title\":{\"rendered\":\"A\"},\"content\":{\"rendered\":\"<p>B</p>\"},\"meta\":{\"ck_byline_on_app\":\"By C\"},\"yoast_head\":\"<meta>\"}";
    private static final String CHAPTER = "{\"id\":7,\"date\":\"2024-03-03T06:00:00\",\"assets\":{\"single\":{\"url\":\"https://example.com/7.png\"}},\"link\":\"https://example.com/7/\"}";

    private static void assertRoundTrip(KSerializer serializer, String json) {
        // Encoding writes keys in declaration order without spaces, so the input must already be
        // written that way to compare equal.
        assertEquals(json, Json.Default.encodeToString(serializer, Json.Default.decodeFromString(serializer, json)));
    }

    private static void assertMissing(KSerializer serializer, String json, String key) {
        MissingFieldException e = assertThrows(MissingFieldException.class, () -> Json.Default.decodeFromString(serializer, json));
        // getMissingFields lists every absent key; a one-element list shows that each cut removes
        // exactly one key.
        assertEquals(List.of(key), e.getMissingFields());
    }

    @Test
    public void recordsDecodeAndEncodeBack() {
        assertRoundTrip(MangaSerializer.INSTANCE, MANGA);
        assertRoundTrip(ChapterSerializer.INSTANCE, CHAPTER);
        // The regex swaps the whole assets object, from {"single to png"}}, for null. A null
        // assets value must decode and encode back as null.
        assertRoundTrip(ChapterSerializer.INSTANCE, CHAPTER.replaceFirst("\\{\"single.*png\"}}", "null"));
    }

    @Test
    public void aMissingRequiredKeyIsNamed() {
        assertMissing(MangaSerializer.INSTANCE, MANGA.replace(",\"yoast_head\":\"<meta>\"", ""), "yoast_head");
        // Cutting rendered leaves the title as {}, so the Rendered record reports the key, not
        // Manga.
        assertMissing(MangaSerializer.INSTANCE, MANGA.replace("\"rendered\":\"A\"", ""), "rendered");
        assertMissing(MangaSerializer.INSTANCE, MANGA.replace("\"ck_byline_on_app\":\"By C\"", ""), "ck_byline_on_app");
        // This regex removes ,"assets" together with its object. A missing key fails even though a
        // null value decodes.
        assertMissing(ChapterSerializer.INSTANCE, CHAPTER.replaceFirst(",\"assets\".*png\"}}", ""), "assets");
        // Emptying an inner object makes the nested record report its own key: single here, url on
        // the next line.
        assertMissing(ChapterSerializer.INSTANCE, CHAPTER.replace("\"single\":{\"url\":\"https://example.com/7.png\"}", ""), "single");
        assertMissing(ChapterSerializer.INSTANCE, CHAPTER.replace("\"url\":\"https://example.com/7.png\"", ""), "url");
    }
}
