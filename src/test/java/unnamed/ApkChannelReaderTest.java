package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The channel of the installed APK comes from the channel record of its signing block; without one, the channel id from its channel entry. */
@RunWith(RobolectricTestRunner.class)
public class ApkChannelReaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void channelAndExtrasComeFromTheSigningBlock() throws Exception {
        Context context = apk(signingBlock(0x71777777, "{\"channel\":\"store7\",\"campaign\":\"spring\"}"));

        assertEquals("store7", ApkChannelReader.getChannel(context));
        assertEquals("spring", ApkChannelReader.readEntry(context, "campaign"));
        Map<String, String> map = ApkChannelReader.readChannelMap(context);
        assertEquals(2, map.size());
    }

    @Test
    public void defaultWhenTheApkHasNoChannelRecord() throws Exception {
        Context context = apk(signingBlock(0x7109871a, "{\"channel\":\"other\"}"));

        assertEquals("fallback", ApkChannelReader.getChannelOrDefault(context, "fallback"));
        assertNull(ApkChannelReader.readChannelMap(context));
    }

    @Test
    public void defaultWhenTheFileIsNoZip() throws Exception {
        Context context = apk("not a zip".getBytes(StandardCharsets.US_ASCII));

        assertEquals("fallback", ApkChannelReader.getChannelOrDefault(context, "fallback"));
    }

    @Test
    public void channelIdWithoutChannelRecordComesFromTheChannelEntry() throws Exception {
        // the entry's prefix and separator are hidden strings (empty here): the id follows the name's first character
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("c42"));
            out.closeEntry();
        }
        Context context = apk(zip.toByteArray());
        ApkChannelCache.channelIdText = null;
        ApkChannelCache.channelEntry = null;
        try {
            assertEquals(42, ApkChannelCache.getChannelId(context));
        } finally {
            ApkChannelCache.channelIdText = null;
            ApkChannelCache.channelEntry = null;
        }
    }

    private Context apk(byte[] content) throws Exception {
        File file = folder.newFile("app.apk");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        Context context = RuntimeEnvironment.getApplication();
        context.getApplicationInfo().sourceDir = file.getAbsolutePath();
        return context;
    }

    /** Signing block with one ID-value pair, an empty central directory, and the end record pointing at it. */
    private static byte[] signingBlock(int id, String value) {
        byte[] v = value.getBytes(StandardCharsets.UTF_8);
        ByteBuffer pair = le(8 + 4 + v.length).putLong(4 + v.length).putInt(id).put(v);
        long blockSize = pair.capacity() + 8 + 16;
        ByteBuffer block = le((int) blockSize + 8).putLong(blockSize).put(pair.array())
                .putLong(blockSize).put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        ByteBuffer eocd = le(22).putInt(0x06054b50).putShort((short) 0).putShort((short) 0)
                .putShort((short) 0).putShort((short) 0).putInt(0).putInt(block.capacity()).putShort((short) 0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(block.array(), 0, block.capacity());
        out.write(eocd.array(), 0, eocd.capacity());
        return out.toByteArray();
    }

    private static ByteBuffer le(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }
}
