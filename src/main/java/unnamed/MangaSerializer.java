/*
 * Converts Manga to and from kotlinx.serialization data as six elements in index order: int id,
 * string link, Rendered title, Rendered content, a MangaMeta and a final string. Encoding is done
 * by Manga.writeSelf inside a begin/endStructure pair. Decoding fills locals, sets one bit of
 * seen1 per element read and passes the mask with the values to the Manga constructor. title and
 * content both go through RenderedSerializer and meta through MangaMetaSerializer, so one Manga
 * decode reads three nested structures.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class MangaSerializer implements GeneratedSerializer<Manga> {
    public static final MangaSerializer INSTANCE = new MangaSerializer();
    private static final SerialDescriptor descriptor;

    private MangaSerializer() {
    }

    static {
        // The six addElement calls fix indices 0 to 5; deserialize, its bit values and
        // childSerializers all depend on this order.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.all.comicskingdom.Manga", INSTANCE, 6);
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("link", false);
        serialDescriptor.addElement("title", false);
        serialDescriptor.addElement("content", false);
        serialDescriptor.addElement("meta", false);
        serialDescriptor.addElement("yoast_head", false);
        descriptor = serialDescriptor;
    }

    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, Manga value) {
        SerialDescriptor serialDesc = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        Manga.writeSelf(value, output, serialDesc);
        output.endStructure(descriptor);
    }

    public Manga deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDesc);
        String yoast_head = null;
        MangaMeta mangaMeta = null;
        Rendered content = null;
        Rendered title = null;
        String link = null;
        int id = 0;
        // Bits per element: id 0x01, link 0x02, title 0x04, content 0x08, meta 0x10, final string
        // 0x20. Input with only id, title and meta gives 0x01 | 0x04 | 0x10 = 0x15.
        int seen1 = 0;
        if (compositeDecoder.decodeSequentially()) {
            id = compositeDecoder.decodeIntElement(serialDesc, 0);
            link = compositeDecoder.decodeStringElement(serialDesc, 1);
            title = compositeDecoder.decodeSerializableElement(serialDesc, 2, RenderedSerializer.INSTANCE, null);
            content = compositeDecoder.decodeSerializableElement(serialDesc, 3, RenderedSerializer.INSTANCE, null);
            mangaMeta = compositeDecoder.decodeSerializableElement(serialDesc, 4, MangaMetaSerializer.INSTANCE, null);
            yoast_head = compositeDecoder.decodeStringElement(serialDesc, 5);
            // 0x3F sets all six bits: 1 + 2 + 4 + 8 + 16 + 32 = 63.
            seen1 = 0x3F;
        } else {
            boolean decoding = true;
            while (decoding) {
                int n = compositeDecoder.decodeElementIndex(descriptor);
                switch (n) {
                    case CompositeDecoder.DECODE_DONE: {
                        decoding = false;
                        break;
                    }
                    case 0: {
                        id = compositeDecoder.decodeIntElement(serialDesc, 0);
                        seen1 |= 1;
                        break;
                    }
                    case 1: {
                        link = compositeDecoder.decodeStringElement(serialDesc, 1);
                        seen1 |= 2;
                        break;
                    }
                    case 2: {
                        // The earlier title is passed as the previous value, so a repeated key
                        // gives the decoder what the first occurrence produced.
                        title = compositeDecoder.decodeSerializableElement(serialDesc, 2, RenderedSerializer.INSTANCE, title);
                        seen1 |= 4;
                        break;
                    }
                    case 3: {
                        content = compositeDecoder.decodeSerializableElement(serialDesc, 3, RenderedSerializer.INSTANCE, content);
                        seen1 |= 8;
                        break;
                    }
                    case 4: {
                        mangaMeta = compositeDecoder.decodeSerializableElement(serialDesc, 4, MangaMetaSerializer.INSTANCE, mangaMeta);
                        seen1 |= 0x10;
                        break;
                    }
                    case 5: {
                        yoast_head = compositeDecoder.decodeStringElement(serialDesc, 5);
                        seen1 |= 0x20;
                        break;
                    }
                    default: {
                        throw new UnknownFieldException(n);
                    }
                }
            }
        }
        compositeDecoder.endStructure(descriptor);
        // Elements that never arrived reach the constructor as null, or 0 for id, and the mask
        // tells it which ones were read.
        return new Manga(seen1, id, link, title, content, mangaMeta, yoast_head, null);
    }

    public KSerializer<?>[] childSerializers() {
        // Indices 2 and 3 share RenderedSerializer; none of these entries is wrapped as nullable,
        // matching the non-nullable decode calls above.
        return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, RenderedSerializer.INSTANCE, RenderedSerializer.INSTANCE, MangaMetaSerializer.INSTANCE, StringSerializer.INSTANCE};
    }
}
