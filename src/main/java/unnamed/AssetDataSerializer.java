/*
 * Converts AssetData to and from kotlinx.serialization data as a structure with a single required
 * string element, "url". serialize brackets AssetData.writeSelf between beginStructure and
 * endStructure. deserialize reads the element in one sequential pass or by asking the decoder for
 * indices, then hands the value and a presence bitmask to the AssetData constructor. The static
 * descriptor is built once and shared by both directions and by AssetsSerializer, which nests
 * AssetData.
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

public final class AssetDataSerializer implements GeneratedSerializer<AssetData> {
    public static final AssetDataSerializer INSTANCE = new AssetDataSerializer();
    private static final SerialDescriptor descriptor;

    private AssetDataSerializer() {
    }

    static {
        // The descriptor takes INSTANCE as its serializer back-reference and declares one element,
        // which the following addElement fills; false marks "url" as not optional.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.all.comicskingdom.AssetData", INSTANCE, 1);
        serialDescriptor.addElement("url", false);
        descriptor = serialDescriptor;
    }

    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, AssetData value) {
        SerialDescriptor serialDesc = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        AssetData.writeSelf(value, output, serialDesc);
        output.endStructure(descriptor);
    }

    public AssetData deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDesc);
        // seen1 is the presence bitmask passed to the AssetData constructor; bit 0 (value 1) is
        // set once url has been read.
        int seen1 = 0;
        String url = null;
        // Sequential decoding guarantees every element in declared order, so index lookup is
        // skipped and the mask is set to all-present at once.
        if (compositeDecoder.decodeSequentially()) {
            url = compositeDecoder.decodeStringElement(serialDesc, 0);
            seen1 = 1;
        } else {
            boolean decoding = true;
            while (decoding) {
                // Gives the next element index found in the input, or DECODE_DONE at the end of
                // the structure; any index other than 0 has no element here and is rejected.
                int n = compositeDecoder.decodeElementIndex(descriptor);
                switch (n) {
                    case CompositeDecoder.DECODE_DONE:
                        decoding = false;
                        break;
                    case 0:
                        url = compositeDecoder.decodeStringElement(serialDesc, 0);
                        seen1 |= 1;
                        break;
                    default:
                        throw new UnknownFieldException(n);
                }
            }
        }
        // endStructure has to follow the element reads so the decoder consumes the end of this
        // structure before the value is returned.
        compositeDecoder.endStructure(descriptor);
        return new AssetData(seen1, url, null);
    }

    public KSerializer<?>[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }
}
