/*
 * Encodes a string as an Aztec symbol and scales it into a BitMatrix of the requested size. When a
 * hints map is given, it can override the charset, the error-correction percent and the layer
 * count. The text is turned into bytes and passed to the zxing Encoder, and the resulting module
 * grid is enlarged by a whole-number factor and centred.
 */
package app.barcode.aztec;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;

import com.google.zxing.aztec.encoder.AztecCode;
import com.google.zxing.aztec.encoder.Encoder;

import com.google.zxing.common.BitMatrix;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * This object renders an Aztec code as a {@link BitMatrix}.
 */
public final class AztecWriter implements Writer {

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
    // Passes null hints, so ISO-8859-1 and the encoder's default correction and layer values are
    // used.
    return encode(contents, format, width, height, null);
  }

  /**
   * @return a {@code BitMatrix} representing the encoded Aztec code.
   */
  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
      Map<EncodeHintType,?> hints) {
    Charset charset = StandardCharsets.ISO_8859_1;
    int eccPercent = Encoder.DEFAULT_EC_PERCENT;
    int layers = Encoder.DEFAULT_AZTEC_LAYERS;
    if (hints != null) {
      if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
        // Hint values are read through toString, so any value whose string form is a charset name
        // works; an unknown name makes Charset.forName throw.
        charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
      }
      if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
        // Both numeric hints are parsed from their string form, so an Integer or a digit string
        // works; anything else throws NumberFormatException.
        eccPercent = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
      }
      if (hints.containsKey(EncodeHintType.AZTEC_LAYERS)) {
        layers = Integer.parseInt(hints.get(EncodeHintType.AZTEC_LAYERS).toString());
      }
    }
    return encode(contents, format, width, height, charset, eccPercent, layers);
  }

  private static BitMatrix encode(String contents,
                                    BarcodeFormat format,
                                    int width,
                                    int height,
                                    Charset charset,
                                    int eccPercent,
                                    int layers) {
    // The format is checked before any encoding work, so a wrong format never reaches the Encoder.
    if (format != BarcodeFormat.AZTEC) {
      throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
    }

    // String.getBytes replaces characters the charset cannot represent instead of rejecting them.
    byte[] bytes = contents.getBytes(charset);
    AztecCode aztec = Encoder.encode(bytes, eccPercent, layers);
    return renderMatrix(aztec, width, height);
  }

  private static BitMatrix renderMatrix(AztecCode aztec, int width, int height) {
    BitMatrix matrix = aztec.getMatrix();
    if (matrix == null) {
      throw new IllegalStateException();
    }

    int inputWidth = matrix.getWidth();
    int inputHeight = matrix.getHeight();
    // A requested size smaller than the symbol, including zero or a negative value, is raised to
    // the symbol's own size, so the scale below is at least 1.
    int outputWidth = Math.max(width, inputWidth);
    int outputHeight = Math.max(height, inputHeight);

    // Example: a 15x15 symbol into 100x80 gives multiple min(6,5)=5 and a 75x75 drawing, with
    // leftPadding (100-75)/2=12 and topPadding (80-75)/2=2; leftover pixels stay blank.
    int multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight);
    int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
    int topPadding = (outputHeight - (inputHeight * multiple)) / 2;

    BitMatrix output = new BitMatrix(outputWidth, outputHeight);

    for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
      // Write the contents of this row of the barcode
      for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
        if (matrix.get(inputX, inputY)) {
          // Each dark module becomes a multiple-by-multiple block, and light modules are left
          // unset.
          output.setRegion(outputX, outputY, multiple, multiple);
        }
      }
    }

    return output;
  }

}
