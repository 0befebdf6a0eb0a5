package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ParserException;

import java.util.Collections;
import java.util.List;

/**
 * HEVC (H.265) codec configuration data necessary for decoding a stream.
 */
public final class HevcConfig {

  public final @Nullable List<byte[]> initializationData;
  public final int nalUnitLengthFieldLength;
  public final @Nullable String codecs;

  public HevcConfig(
      @Nullable List<byte[]> initializationData,
      int nalUnitLengthFieldLength,
      @Nullable String codecs) {
    this.initializationData = initializationData;
    this.nalUnitLengthFieldLength = nalUnitLengthFieldLength;
    this.codecs = codecs;
  }

  /**
   * Parse decoder configuration data contained in an HEVC Decoder Configuration Record.
   *
   * @param data A {@link ByteSequence}, whose position is set to the start of the HEVC Decoder
   *     Configuration Record.
   * @return An instance of this class with the data from {@code data} set.
   * @throws ParserException If an error occurred parsing the data.
   */
  public static HevcConfig parse(ByteSequence data) throws ParserException {
    try {
      data.skipBytes(21);
      int lengthSizeMinusOne = data.readUnsignedByte() & 0x03;

      // Calculate the combined size of all VPS/SPS/PPS bitstream data.
      int numberOfArrays = data.readUnsignedByte();
      int csdLength = 0;
      int initialPosition = data.getPosition();

      for (int i = 0; i < numberOfArrays; i++) {
        data.skipBytes(1); // completeness (1), nal_unit_type (7)
        int numberOfNalUnits = data.readUnsignedShort();
        for (int j = 0; j < numberOfNalUnits; j++) {
          int nalUnitLength = data.readUnsignedShort();
          csdLength += 4 + nalUnitLength; // Start code and NAL unit.
          data.skipBytes(nalUnitLength);
        }
      }

      // Concatenate the codec-specific data into a single buffer.
      data.setPosition(initialPosition);
      byte[] buffer = new byte[csdLength];
      int bufferPosition = 0;
      @Nullable String codecs = null;

      for (int i = 0; i < numberOfArrays; i++) {
        int nalUnitType = data.readUnsignedByte() & 0x7F;
        int numberOfNalUnits = data.readUnsignedShort();
        for (int j = 0; j < numberOfNalUnits; j++) {
          int nalUnitLength = data.readUnsignedShort();
          System.arraycopy(NalUnit.START_CODE, 0, buffer, bufferPosition, NalUnit.START_CODE.length);
          bufferPosition += NalUnit.START_CODE.length;
          System.arraycopy(data.getData(), data.getPosition(), buffer, bufferPosition, nalUnitLength);
          // Type 33 is the sequence parameter set; the codecs string comes from the first one.
          if (nalUnitType == 33 && j == 0) {
            NalPayload payload = new NalPayload(buffer, bufferPosition, bufferPosition + nalUnitLength);
            codecs = SpsParser.buildCodecs(payload);
          }
          bufferPosition += nalUnitLength;
          data.skipBytes(nalUnitLength);
        }
      }

      List<byte[]> initializationData = csdLength == 0 ? null : Collections.singletonList(buffer);
      return new HevcConfig(initializationData, lengthSizeMinusOne + 1, codecs);
    } catch (ArrayIndexOutOfBoundsException e) {
      throw ParserException.createForMalformedContainer("Error parsing HEVC config", e);
    }
  }

}
