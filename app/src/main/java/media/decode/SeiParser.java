package media.decode;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

/**
 * Reads caption data carried in SEI NAL unit payloads.
 */
public final class SeiParser {

    /**
     * Compared against the four-byte user identifier read for provider code 0x31.
     */
    public static final int userDataMarker = Util.getIntegerCodeForString("GA94");

    /**
     * Consumes the SEI messages in {@code seiBuffer}.
     *
     * @param presentationTimeUs The presentation time for the associated unit.
     * @param seiBuffer          The data to be consumed.
     * @param outputs            The outputs into which the caption data is written.
     */
    public static void consumeSeiMessages(long presentationTimeUs, ParsableByteArray seiBuffer,
                                          TrackOutput[] outputs) {
        // At least two bytes are needed for the type and size values; the loop stops when one or
        // none remain.
        while (seiBuffer.bytesLeft() > 1) {
            int payloadType = readSeiValue(seiBuffer);
            int payloadSize = readSeiValue(seiBuffer);
            // This is computed before the payload is read, so every branch, including unsupported
            // payloads, resumes right after it.
            int nextPayloadPosition = seiBuffer.getPosition() + payloadSize;

            // Skip the rest of the buffer if the payload size is missing or larger than the remaining data.
            if (payloadSize < 0 || payloadSize > seiBuffer.bytesLeft()) {
                Log.w("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
                nextPayloadPosition = seiBuffer.limit();
            } else if (payloadType == 4
                    && payloadSize >= 8) {
                int countryCode = seiBuffer.readUnsignedByte();
                int providerCode = seiBuffer.readUnsignedShort();
                int userIdentifier = 0;
                // Only provider 0x31 carries the four-byte user identifier.
                if (providerCode == 0x31) {
                    userIdentifier = seiBuffer.readInt();
                }
                int userDataTypeCode = seiBuffer.readUnsignedByte();
                // Provider 0x2F has one extra byte before the caption data, which is skipped here.
                if (providerCode == 0x2F) {
                    seiBuffer.skipBytes(1);
                }

                boolean messageIsSupportedCeaCaption = countryCode == 0xB5
                        && (providerCode == 0x31 || providerCode == 0x2F) && userDataTypeCode == 0x03;
                // Provider code 0x31 additionally requires the "GA94" user identifier.
                if (providerCode == 0x31) {
                    messageIsSupportedCeaCaption &= userIdentifier == userDataMarker;
                }

                if (messageIsSupportedCeaCaption) {
                    consumeCcData(presentationTimeUs, seiBuffer, outputs);
                }
            }

            seiBuffer.setPosition(nextPayloadPosition);
        }
    }

    /**
     * Consumes caption data from {@code ccDataBuffer}.
     *
     * @param presentationTimeUs The presentation time for the associated unit.
     * @param ccDataBuffer       The data to consume.
     * @param outputs            The outputs into which the caption data is written.
     */
    public static void consumeCcData(long presentationTimeUs, ParsableByteArray ccDataBuffer,
                                     TrackOutput[] outputs) {
        int ccDataSize = ccDataBuffer.readUnsignedByte();
        // When bit 0x40 is clear, nothing is written to any output.
        if ((ccDataSize & 0x40) == 0) {
            return;
        }
        ccDataBuffer.skipBytes(1);
        // The low five bits count three-byte entries; for example, 0x42 gives 2 * 3 = 6 bytes.
        ccDataSize = (ccDataSize & 0x1F) * 3;
        int currentOffset = ccDataBuffer.getPosition();
        for (TrackOutput output : outputs) {
            // Rewinds so that every output reads the same bytes.
            ccDataBuffer.setPosition(currentOffset);
            output.sampleData(ccDataBuffer, ccDataSize);
            output.sampleMetadata(presentationTimeUs, 1, ccDataSize, 0, null);
        }
    }

    // Sums bytes while they are 0xFF; returns -1 if the buffer runs out first.
    private static int readSeiValue(ParsableByteArray buffer) {
        // Example: bytes FF FF 05 give 255 + 255 + 5 = 515.
        int value = 0;
        int b;
        do {
            if (buffer.bytesLeft() == 0) {
                return -1;
            }
            b = buffer.readUnsignedByte();
            value += b;
        } while (b == 0xFF);
        return value;
    }

}
