/*
 * Holds a comic's byline string. The constructor throws when its one key is missing, and writeSelf
 * writes it back as element 0.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/**
 * A comic's meta fields, of which the source reads the byline.
 */
public final class MangaMeta {
    private final String ck_byline_on_app;

    public MangaMeta(int seen1, String ck_byline_on_app, SerializationConstructorMarker serializationConstructorMarker) {
        // Bit 0 marks ck_byline_on_app. An empty meta object gives seen1 = 0, and 0 & 1 = 0, not
        // 1, so decoding throws MissingFieldException naming that key.
        if (1 != (seen1 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, MangaMetaSerializer.INSTANCE.getDescriptor());
        }
        this.ck_byline_on_app = ck_byline_on_app;
    }

    public static final void writeSelf(MangaMeta self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.ck_byline_on_app);
    }

    public final String getCk_byline_on_app() {
        return this.ck_byline_on_app;
    }
}
