/*
 * Converts Chapter to and from kotlinx.serialization data as four elements in this index order:
 * int id, string date, a nullable Assets and string link. Writing is left to Chapter.writeSelf
 * inside a begin/endStructure pair. Reading fills local defaults, sets one bit of a presence mask
 * per element and calls the Chapter constructor with the mask and the values. The assets element
 * goes through AssetsSerializer, which in turn uses AssetDataSerializer, so one chapter decode can
 * walk three nested structures.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ChapterSerializer implements GeneratedSerializer<Chapter> {
    public static final ChapterSerializer INSTANCE = new ChapterSerializer();
    private static final SerialDescriptor descriptor;

    private ChapterSerializer() {
    }

    static {
        // The addElement order fixes indices 0 to 3 used in deserialize and childSerializers;
        // reordering one without the others would pair indices with the wrong decoders.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.all.comicskingdom.Chapter", INSTANCE, 4);
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("date", false);
        serialDescriptor.addElement("assets", false);
        serialDescriptor.addElement("link", false);
        descriptor = serialDescriptor;
    }

    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, Chapter value) {
        SerialDescriptor serialDesc = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        Chapter.writeSelf(value, output, serialDesc);
        output.endStructure(descriptor);
    }

    public Chapter deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDesc);
        String link = null;
        // Each element owns one bit: id 1, date 2, assets 4, link 8. Input holding only id and
        // link leaves seen1 = 1 | 8 = 9.
        int seen1 = 0;
        String date = null;
        Assets assets = null;
        // id starts at 0 and the other locals at null; these are what the constructor receives for
        // elements that never arrive.
        int id = 0;
        if (compositeDecoder.decodeSequentially()) {
            id = compositeDecoder.decodeIntElement(serialDesc, 0);
            date = compositeDecoder.decodeStringElement(serialDesc, 1);
            // An explicit null for assets in the input decodes to null here while the element
            // still counts as present.
            assets = compositeDecoder.decodeNullableSerializableElement(serialDesc, 2, AssetsSerializer.INSTANCE, null);
            link = compositeDecoder.decodeStringElement(serialDesc, 3);
            // 15 is 1 + 2 + 4 + 8, marking all four elements present.
            seen1 = 15;
        } else {
            boolean decoding = true;
            while (decoding) {
                int n = compositeDecoder.decodeElementIndex(descriptor);
                switch (n) {
                    case CompositeDecoder.DECODE_DONE:
                        decoding = false;
                        break;
                    case 0:
                        id = compositeDecoder.decodeIntElement(serialDesc, 0);
                        seen1 |= 1;
                        break;
                    case 1:
                        date = compositeDecoder.decodeStringElement(serialDesc, 1);
                        seen1 |= 2;
                        break;
                    case 2:
                        // The bit is set even when the decoded assets is null, so the mask tells
                        // absent apart from explicitly null.
                        assets = compositeDecoder.decodeNullableSerializableElement(serialDesc, 2, AssetsSerializer.INSTANCE, assets);
                        seen1 |= 4;
                        break;
                    case 3:
                        link = compositeDecoder.decodeStringElement(serialDesc, 3);
                        seen1 |= 8;
                        break;
                    default:
                        throw new UnknownFieldException(n);
                }
            }
        }
        compositeDecoder.endStructure(descriptor);
        return new Chapter(seen1, id, date, assets, link, null);
    }

    public KSerializer<?>[] childSerializers() {
        // Index 2 is wrapped as nullable to match the nullable decode of assets; the array order
        // must follow the descriptor.
        return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(AssetsSerializer.INSTANCE), StringSerializer.INSTANCE};
    }
}
