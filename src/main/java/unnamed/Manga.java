/*
 * Holds one comic post: its id, link, title and content as Rendered wrappers, the meta object and
 * the yoast_head HTML. The constructor needs all six keys seen. writeSelf encodes them in order 0
 * to 5, with the nested records going through their own serializers, so each nested object checks
 * its own keys too.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/**
 * One comic as the site's WordPress REST API sends it.
 */
public final class Manga {
    private final int id;
    private final String link;
    private final Rendered title;
    private final Rendered content;
    /**
     * Its JSON key is meta, not the field's name: RecordsTest decodes and re-encodes "meta" for
     * this element.
     */
    private final MangaMeta mangaMeta;
    private final String yoast_head;

    public Manga(int seen1, int id, String link, Rendered title, Rendered content, MangaMeta mangaMeta, String yoast_head, SerializationConstructorMarker serializationConstructorMarker) {
        // 63 is binary 111111, one bit per field in declaration order. E.g. with no yoast_head
        // (bit 5, value 32), seen1 = 31, and 31 & 63 = 31, not 63, so it throws naming yoast_head.
        if (63 != (seen1 & 63)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 63, MangaSerializer.INSTANCE.getDescriptor());
        }
        this.id = id;
        this.link = link;
        this.title = title;
        this.content = content;
        this.mangaMeta = mangaMeta;
        this.yoast_head = yoast_head;
    }

    public static final void writeSelf(Manga self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeIntElement(serialDesc, 0, self.id);
        output.encodeStringElement(serialDesc, 1, self.link);
        output.encodeSerializableElement(serialDesc, 2, RenderedSerializer.INSTANCE, self.title);
        output.encodeSerializableElement(serialDesc, 3, RenderedSerializer.INSTANCE, self.content);
        output.encodeSerializableElement(serialDesc, 4, MangaMetaSerializer.INSTANCE, self.mangaMeta);
        output.encodeStringElement(serialDesc, 5, self.yoast_head);
    }

    public final int getId() {
        return this.id;
    }

    public final Rendered getTitle() {
        return this.title;
    }

    public final Rendered getContent() {
        return this.content;
    }

    public final MangaMeta getMangaMeta() {
        return this.mangaMeta;
    }

    public final String getYoast_head() {
        return this.yoast_head;
    }
}
