package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Colours handed to web pages are CSS rgba() with a '.' decimal whatever the device locale. */
@RunWith(RobolectricTestRunner.class)
public class ColorFormatterTest {
    @Test
    public void rgbaKeepsDotDecimalsUnderAGermanLocale() {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals("rgba(255,0,16,0.502)", ColorFormatter.toRgbaString(0x80FF0010));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void selectorCoversTheClassAndItsChildren() {
        assertEquals(".night,.night *", ColorFormatter.toSelector("night"));
    }
}
