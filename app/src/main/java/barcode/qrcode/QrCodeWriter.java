/*
 * Renders text as a QR code bitmap. encode checks its arguments, reads the error-correction level
 * and margin from the hints, and has QrEncoder build the module matrix. renderResult then scales
 * that matrix by a whole-number factor and centres it in a BitGrid at least as large as the
 * requested size.
 */
package barcode.qrcode;

import bits.BitGrid;

import encoding.EncodeException;
import encoding.EncodeHint;
import encoding.SymbolEncoder;
import encoding.SymbolFormat;

import java.util.Map;

import qrencode.ModuleGrid;
import qrencode.QrEncoder;
import qrencode.QrSymbol;

import qrlevel.CorrectionLevel;

public final class QrCodeWriter implements SymbolEncoder {
    @Override
    public BitGrid encode(String contents, SymbolFormat format, int width, int height, Map<EncodeHint, ?> hints) throws EncodeException {
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }

        if (format != SymbolFormat.QR_CODE) {
            throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
        }

        // A width or height of zero is allowed, because renderResult widens the output to the
        // symbol's own size plus the quiet zone.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Requested dimensions are too small: " + width + "x" +
                    height);
        }

        // Without hints, level L and a four-module quiet zone are used. Hint values are read
        // through toString, so an unknown level name makes valueOf throw and a non-numeric margin
        // throws NumberFormatException.
        CorrectionLevel errorCorrectionLevel = CorrectionLevel.L;
        int quietZone = QUIET_ZONE_SIZE;
        if (hints != null) {
            if (hints.containsKey(EncodeHint.ERROR_CORRECTION)) {
                errorCorrectionLevel = CorrectionLevel.valueOf(hints.get(EncodeHint.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(EncodeHint.MARGIN)) {
                quietZone = Integer.parseInt(hints.get(EncodeHint.MARGIN).toString());
            }
        }

        QrSymbol code = QrEncoder.encode(contents, errorCorrectionLevel, hints);
        return renderResult(code, width, height, quietZone);
    }

    private static BitGrid renderResult(QrSymbol code, int width, int height, int quietZone) {
        ModuleGrid input = code.getMatrix();
        if (input == null) {
            throw new IllegalStateException();
        }
        int inputWidth = input.getWidth();
        int inputHeight = input.getHeight();
        int qrWidth = inputWidth + (quietZone << 1);
        int qrHeight = inputHeight + (quietZone << 1);
        int outputWidth = Math.max(width, qrWidth);
        int outputHeight = Math.max(height, qrHeight);

        // Taking the smaller ratio keeps the modules square, and because each output side is at
        // least the symbol side, the factor is at least 1. Example: 21 modules with margin 4 give
        // qrWidth 29. For a 200x200 request, multiple is 6 and the symbol covers 126 pixels.
        // leftPadding is then (200 - 126) / 2 = 37, so the quiet zone ends up inside the padding.
        int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);

        int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
        int topPadding = (outputHeight - (inputHeight * multiple)) / 2;

        BitGrid output = new BitGrid(outputWidth, outputHeight);

        for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
            for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
                if (input.get(inputX, inputY) == 1) {
                    output.setRegion(outputX, outputY, multiple, multiple);
                }
            }
        }

        return output;
    }

    private static final int QUIET_ZONE_SIZE = 4;

}
