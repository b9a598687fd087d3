/*
 * Converts MangaMeta to and from kotlinx.serialization data as a structure with a single required
 * string element named "ck_byline_on_app". serialize leaves field output to MangaMeta.writeSelf
 * inside a begin/endStructure pair. deserialize reads the string and a presence bitmask and builds
 * MangaMeta from them. MangaSerializer uses INSTANCE for its meta element.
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

public final class MangaMetaSerializer implements GeneratedSerializer<MangaMeta> {
    public static final MangaMetaSerializer INSTANCE = new MangaMetaSerializer();
    private static final SerialDescriptor descriptor;

    private MangaMetaSerializer() {
    }

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.all.comicskingdom.MangaMeta", INSTANCE, 1);
        // The element name must match the input key exactly for index 0 to be found; false marks
        // it as required in the descriptor.
        serialDescriptor.addElement("ck_byline_on_app", false);
        descriptor = serialDescriptor;
    }

    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, MangaMeta value) {
        SerialDescriptor serialDesc = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        MangaMeta.writeSelf(value, output, serialDesc);
        output.endStructure(descriptor);
    }

    public MangaMeta deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDesc);
        int seen1 = 0;
        // Stays null, with seen1 left at 0, when the input structure has no such key.
        String ck_byline_on_app = null;
        // Sequential decoding reads the only element directly and marks it present with 1.
        if (compositeDecoder.decodeSequentially()) {
            ck_byline_on_app = compositeDecoder.decodeStringElement(serialDesc, 0);
            seen1 = 1;
        } else {
            boolean decoding = true;
            while (decoding) {
                // Any index other than 0 or DECODE_DONE means the decoder reported an element this
                // descriptor does not declare, which is raised as UnknownFieldException.
                int n = compositeDecoder.decodeElementIndex(descriptor);
                switch (n) {
                    case CompositeDecoder.DECODE_DONE: {
                        decoding = false;
                        break;
                    }
                    case 0: {
                        ck_byline_on_app = compositeDecoder.decodeStringElement(serialDesc, 0);
                        seen1 |= 1;
                        break;
                    }
                    default: {
                        throw new UnknownFieldException(n);
                    }
                }
            }
        }
        // Closes the structure before the constructor runs, so the decoder is positioned after
        // this object when the value returns.
        compositeDecoder.endStructure(descriptor);
        return new MangaMeta(seen1, ck_byline_on_app, null);
    }

    public KSerializer<?>[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }
}
