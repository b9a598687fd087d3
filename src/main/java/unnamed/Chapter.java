/*
 * Holds one strip post: its id, its date string, optional Assets and its link. The constructor
 * needs all four keys present, and writeSelf writes them as elements 0 to 3. assets goes through a
 * nullable element, so null encodes back as JSON null.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/**
 * One strip of a comic. assets is null for a strip without an image.
 */
public final class Chapter {
    private final int id;
    private final String date;
    private final Assets assets;
    private final String link;

    public Chapter(int seen1, int id, String date, Assets assets, String link, SerializationConstructorMarker serializationConstructorMarker) {
        // 15 is binary 1111, one bit per field in order. With no assets key, seen1 = 1 + 2 + 8 =
        // 11, and 11 & 15 = 11, not 15, so it throws. The key must appear even though its value
        // may be null.
        if (15 != (seen1 & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 15, ChapterSerializer.INSTANCE.getDescriptor());
        }
        this.id = id;
        this.date = date;
        this.assets = assets;
        this.link = link;
    }

    public static final void writeSelf(Chapter self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeIntElement(serialDesc, 0, self.id);
        output.encodeStringElement(serialDesc, 1, self.date);
        output.encodeNullableSerializableElement(serialDesc, 2, AssetsSerializer.INSTANCE, self.assets);
        output.encodeStringElement(serialDesc, 3, self.link);
    }

    public final int getId() {
        return this.id;
    }

    public final String getDate() {
        return this.date;
    }

    public final Assets getAssets() {
        return this.assets;
    }
}
