/*
 * Holds the image url of one strip. Its constructor takes a seen1 mask of the keys that the
 * decoder found, and writeSelf writes url back as element 0.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/**
 * A strip's image: the url of its one asset.
 */
public final class AssetData {
    private final String url;

    public AssetData(int seen1, String url, SerializationConstructorMarker serializationConstructorMarker) {
        // Bit 0 of seen1 marks url. An object without url leaves 0 & 1 = 0, so decoding throws
        // MissingFieldException naming url.
        if (1 != (seen1 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, AssetDataSerializer.INSTANCE.getDescriptor());
        }
        this.url = url;
    }

    public static final void writeSelf(AssetData self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.url);
    }

    public final String getUrl() {
        return this.url;
    }
}
