/*
 * Implements ExoPlayer's TrackOutput as a sink that reads or skips sample bytes and keeps none of
 * them. Data read from a DataReader lands in one reused 4096-byte scratch buffer, byte sequences
 * are skipped, and format and sample metadata are ignored. The overloads without a sampleDataPart
 * argument go through SampleHelper with this output.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.TrackOutput;

import java.io.EOFException;
import java.io.IOException;

public final class BufferedTrackOutput implements TrackOutput {
    public final byte[] buffer = new byte[4096];

    @Override
    public int sampleData(DataReader input, int length, boolean allowEndOfInput, int sampleDataPart) throws IOException {
        // Reads at most 4096 bytes per call. Asked for 10000, it reads up to 4096 and returns the
        // count, leaving the caller to call again for the rest.
        int bytesToRead = Math.min(buffer.length, length);
        int bytesRead = input.read(buffer, 0, bytesToRead);
        // End of input returns RESULT_END_OF_INPUT only when allowEndOfInput is true; otherwise it
        // becomes an EOFException.
        if (bytesRead == C.RESULT_END_OF_INPUT) {
            if (allowEndOfInput)
                return C.RESULT_END_OF_INPUT;
            else
                throw new EOFException();
        }
        return bytesRead;
    }

    @Override
    public void sampleData(ByteSequence byteSequence, int i, int i2) {
        byteSequence.skipBytes(i);
    }

    @Override
    public void sampleMetadata(long l, int i, int i2, int i3, @Nullable CryptoData cryptoData) {
    }

    @Override
    public void sampleData(ByteSequence byteSequence, int i) {
        SampleHelper.sampleData(this, byteSequence, i);
    }

    @Override
    public void format(Format format) {
    }

    @Override
    public int sampleData(DataReader input, int length, boolean allowEndOfInput) {
        try {
            return SampleHelper.sampleData(this, input, length, allowEndOfInput);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves unchanged whatever its
        // checked type. The method never returns normally; its RuntimeException return type only
        // lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
