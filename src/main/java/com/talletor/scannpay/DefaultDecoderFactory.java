/*
 * Builds ZXing decoders limited to a chosen set of barcode formats. createDecoder copies the hints
 * supplied by the scanner library, adds the stored format list, and wraps a MultiFormatReader
 * configured with those hints in a Decoder.
 */
package com.talletor.scannpay;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.journeyapps.barcodescanner.Decoder;
import com.journeyapps.barcodescanner.DecoderFactory;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;
import java.util.List;

public class DefaultDecoderFactory implements DecoderFactory {

    public Collection<BarcodeFormat> possibleFormats;

    /**
     * The raw List is kept as given, not copied; null means the formats are not restricted.
     */
    public DefaultDecoderFactory(List possibleFormats) {
        this.possibleFormats = possibleFormats;
    }

    @Override
    public final Decoder createDecoder(Map<DecodeHintType, ?> baseHints) {
        MultiFormatReader reader = new MultiFormatReader();
        EnumMap hints = new EnumMap(DecodeHintType.class);
        // Copying into a fresh EnumMap leaves baseHints untouched; when a list is stored, it
        // replaces any POSSIBLE_FORMATS entry copied from baseHints.
        hints.putAll(baseHints);
        if (this.possibleFormats != null) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, this.possibleFormats);
        }
        reader.setHints(hints);
        return new Decoder(reader);
    }
}
