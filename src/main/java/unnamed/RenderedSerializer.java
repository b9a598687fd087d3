/*
 * Converts Rendered to and from kotlinx.serialization data as a structure with a single required
 * string element, "rendered". Encoding delegates to Rendered.writeSelf between beginStructure and
 * endStructure. Decoding reads the string, records whether it arrived in a one-bit mask and passes
 * both to the Rendered constructor. MangaSerializer uses the shared INSTANCE for both its title
 * and content elements.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class RenderedSerializer implements GeneratedSerializer<Rendered> {
    public static final RenderedSerializer INSTANCE = new RenderedSerializer();
    private static final SerialDescriptor descriptor;

    private RenderedSerializer() {
    }

    static {
        // Declares one required element, so the "rendered" key maps to index 0 in deserialize.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.all.comicskingdom.Rendered", INSTANCE, 1);
        serialDescriptor.addElement("rendered", false);
        descriptor = serialDescriptor;
    }

    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, Rendered value) {
        SerialDescriptor serialDesc = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        Rendered.writeSelf(value, output, serialDesc);
        output.endStructure(descriptor);
    }

    public Rendered deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDesc);
        // Presence mask for the constructor: 1 once rendered is read, 0 if the input never
        // contained it.
        int seen1 = 0;
        String rendered = null;
        // Sequential decoding guarantees the only element in order, so it is read directly and
        // marked present.
        if (compositeDecoder.decodeSequentially()) {
            rendered = compositeDecoder.decodeStringElement(serialDesc, 0);
            seen1 = 1;
        } else {
            boolean decoding = true;
            while (decoding) {
                // Only index 0 and DECODE_DONE are valid here; any other index is raised as
                // UnknownFieldException.
                int n = compositeDecoder.decodeElementIndex(descriptor);
                switch (n) {
                    case CompositeDecoder.DECODE_DONE: {
                        decoding = false;
                        break;
                    }
                    case 0: {
                        rendered = compositeDecoder.decodeStringElement(serialDesc, 0);
                        seen1 |= 1;
                        break;
                    }
                    default: {
                        throw new UnknownFieldException(n);
                    }
                }
            }
        }
        // endStructure must follow the reads so the decoder moves past this structure before the
        // value returns.
        compositeDecoder.endStructure(descriptor);
        return new Rendered(seen1, rendered, null);
    }

    public KSerializer<?>[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }
}
