/*
 * Holds the HTML string nested under rendered. Manga's title and content both decode through it,
 * and writeSelf writes it back as element 0.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/**
 * WordPress's { "rendered": ... } wrapper of a title or a content.
 */
public final class Rendered {
    private final String rendered;

    public Rendered(int seen1, String rendered, SerializationConstructorMarker serializationConstructorMarker) {
        // Bit 0 marks rendered. A title given as {} fails with rendered reported missing, as
        // RecordsTest checks, instead of giving a null string.
        if (1 != (seen1 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, RenderedSerializer.INSTANCE.getDescriptor());
        }
        this.rendered = rendered;
    }

    public static final void writeSelf(Rendered self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.rendered);
    }

    public final String getRendered() {
        return this.rendered;
    }
}
