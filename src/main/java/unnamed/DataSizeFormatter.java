/*
 * Turns byte counts into short decimal strings for display. formatDecimal caps the fraction digits
 * and turns off grouping, and the other two methods scale a byte count before formatting it to two
 * digits.
 */
package unnamed;

import java.text.DecimalFormat;

public class DataSizeFormatter {

    /**
     * 按指定的最大小数位数格式化数值，不做分组
     */
    public static String formatDecimal(double value, int bit) {
        try {
            String pattern = StringDecoder.decode("");
            DecimalFormat decimalFormat = new DecimalFormat(pattern);
            // 设置保留位数
            decimalFormat.setMaximumFractionDigits(bit);
            decimalFormat.setGroupingSize(0);
            return decimalFormat.format(value);
        } catch (Exception e) {
            // If building the format or formatting fails, the plain Double string is returned
            // without rounding.
            return "" + value;
        }
    }

    /**
     * 字节量转换称为单位量数值
     */
    public static String formatMegabits(final long bytes) {
        // bytes*8/1024/128 equals bytes/16384, so 32768 bytes gives 2.0 before formatting.
        double byteM = bytes * 8.0 / 1024.0 / 128d;
        return formatDecimal(byteM, 2);
    }

    /**
     * 数据网络传输量格式化，返回数值与单位
     */
    public static String[] formatSpeed(final long bytesPerSecond) {
        double kb_TimePerSecond = bytesPerSecond * 8.0 / 1024.0;
        StringDecoder.decode("");
        String unitReturn = null;
        String valueFormat = null;
        // The kb value equals bytes/128, so the cutoff is 16777216 bytes per second. Below it the
        // result is bytes/16384; for example, 1048576 gives 64.0. At or above it the result is
        // bytes/2097152.
        if (kb_TimePerSecond < 128 * 1024 * 1) {
            unitReturn = StringDecoder.decode("");
            valueFormat = formatDecimal((kb_TimePerSecond / 128D), 2);
        } else {
            unitReturn = StringDecoder.decode("");
            valueFormat = formatDecimal((kb_TimePerSecond / 1024D / 16D), 2);
        }
        // Index 0 holds the formatted number and index 1 holds the unit label.
        return new String[]{valueFormat, unitReturn};
    }
}
