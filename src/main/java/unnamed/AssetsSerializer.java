/*
 * Converts Assets to and from kotlinx.serialization data as a structure with one element,
 * "single", whose value is an AssetData handled by AssetDataSerializer.INSTANCE. Encoding brackets
 * Assets.writeSelf with beginStructure and endStructure. Decoding collects the nested object and a
 * presence bitmask, then passes both to the Assets constructor. Decoding an Assets therefore runs
 * AssetDataSerializer.deserialize for the inner structure.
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

public final class AssetsSerializer implements GeneratedSerializer<Assets> {
    public static final AssetsSerializer INSTANCE = new AssetsSerializer();
    private static final SerialDescriptor descriptor;

    private AssetsSerializer() {
    }

    static {
        // Declares one required element so the decoder can map the "single" key to index 0.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.all.comicskingdom.Assets", INSTANCE, 1);
        serialDescriptor.addElement("single", false);
        descriptor = serialDescriptor;
    }

    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, Assets value) {
        SerialDescriptor serialDesc = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        Assets.writeSelf(value, output, serialDesc);
        output.endStructure(descriptor);
    }

    public Assets deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDesc);
        // Presence bitmask for the constructor: 1 means single was read, 0 means the input had no
        // such element.
        int seen1 = 0;
        AssetData single = null;
        if (compositeDecoder.decodeSequentially()) {
            // The sequential path reads each element once, so there is no earlier value and null
            // is passed as the previous one.
            single = compositeDecoder.decodeSerializableElement(serialDesc, 0, AssetDataSerializer.INSTANCE, null);
            seen1 = 1;
        } else {
            boolean decoding = true;
            while (decoding) {
                int n = compositeDecoder.decodeElementIndex(descriptor);
                switch (n) {
                    case CompositeDecoder.DECODE_DONE:
                        decoding = false;
                        break;
                    case 0:
                        // The current single is passed as the previous value, so a repeated key
                        // gives the decoder what was read first; OR-ing keeps the bit at 1 on a
                        // repeat.
                        single = compositeDecoder.decodeSerializableElement(serialDesc, 0, AssetDataSerializer.INSTANCE, single);
                        seen1 |= 1;
                        break;
                    default:
                        throw new UnknownFieldException(n);
                }
            }
        }
        compositeDecoder.endStructure(descriptor);
        return new Assets(seen1, single, null);
    }

    public KSerializer<?>[] childSerializers() {
        // Element serializers in index order, matching the descriptor's one element.
        return new KSerializer[]{AssetDataSerializer.INSTANCE};
    }
}
