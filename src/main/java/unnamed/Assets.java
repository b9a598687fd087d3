/*
 * Wraps the one AssetData of a strip, so the image url sits one level down, as in
 * {"single":{"url":...}}. writeSelf encodes it as element 0 through AssetDataSerializer.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/**
 * A strip's assets, of which the source reads the single image.
 */
public final class Assets {
    private final AssetData single;

    public Assets(int seen1, AssetData single, SerializationConstructorMarker serializationConstructorMarker) {
        // Bit 0 of seen1 marks single. An assets object {} leaves it clear and throws, reporting
        // single as the missing key rather than giving a null AssetData.
        if (1 != (seen1 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, AssetsSerializer.INSTANCE.getDescriptor());
        }
        this.single = single;
    }

    public static final void writeSelf(Assets self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeSerializableElement(serialDesc, 0, AssetDataSerializer.INSTANCE, self.single);
    }

    public final AssetData getSingle() {
        return this.single;
    }
}
