/*
 * Formats a double with at most precision fraction digits, rounding away from zero, and falls back
 * to plain string conversion when formatting throws.
 */
package unnamed;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class RoundUpFormatter {
	
	public static String formatRoundUp(double value, int precision) {
		try {
			String pattern = "";
			pattern = StringDecoder.decode(pattern);
			DecimalFormat decimalFormat = new DecimalFormat(pattern);
			decimalFormat.setMaximumFractionDigits(precision);
			decimalFormat.setGroupingSize(0);
			// UP rounds away from zero, so at precision 2 the value 1.231 rounds to 1.24 and
			// -1.231 rounds to -1.24.
			decimalFormat.setRoundingMode(RoundingMode.UP);
			return decimalFormat.format(value);
		} catch (Exception e) {
			// On any exception, such as a pattern that DecimalFormat rejects, returns the
			// unrounded value converted with default string concatenation.
			return value+"";
		}
  }
}
