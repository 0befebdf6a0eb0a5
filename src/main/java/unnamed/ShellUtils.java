/*
 * Runs an external command and parses its text output into signal values. buildCommand joins the
 * signal type, channel index and error detail into one command line, runCommand executes it and
 * returns its standard output, and the parse methods cut the text after a marker, split it into
 * segments and pick one by index. A null result or any exception during parsing yields fixed
 * fallback values rather than an error.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Pattern;

public class ShellUtils {
    public static final String FIRST_VALUE = StringDecoder.decode("");
    public static final String SECOND_VALUE = StringDecoder.decode("");
    public static final String THIRD_VALUE = StringDecoder.decode("");
    public static final String FOURTH_VALUE = StringDecoder.decode("");
    public static final String FIFTH_VALUE = StringDecoder.decode("");

    /**
     * errorDetail goes at the end after a space, so any spaces inside it become extra arguments
     * when the line is split for execution.
     */
    public static String buildCommand(int signalType, int channelIndex, String errorDetail) {
        return StringDecoder.decode("") + signalType + StringDecoder.decode("") + channelIndex + " " + errorDetail;
    }

    public static boolean regexFullMatch(String pattern, String input) {
        return Pattern.matches(pattern, input);
    }

    /**
     * Like regexFullMatch, this requires the whole input to match; the pattern is compiled again
     * on every call.
     */
    public static boolean regexMatches(String pattern, String input) {
        return Pattern.compile(pattern).matcher(input).matches();
    }



    public static String[] parseSignalParts(String errorDetail, int signalIndex, int signalType, int channelIndex) {
        // These defaults are returned unchanged if the command fails, and they stay in place for
        // any field not set before an exception.
        String[] fields = new String[]{StringDecoder.decode(""), StringDecoder.decode("")};
        String shellResult = runCommand(buildCommand(signalType, channelIndex, errorDetail));

        if (shellResult != null) {
            try {
                // Values follow a fixed-length marker and are split by a separator
                String[] segments = shellResult.substring(shellResult.indexOf(StringDecoder.decode("")) + 19)
                        .split(StringDecoder.decode(""));

                int metaIndex = shellResult.indexOf(StringDecoder.decode(""));
                String meta = shellResult.substring(metaIndex);
                int counter = meta.indexOf(StringDecoder.decode(""));

                // Skips the first 9 characters of the meta section and trims up to the next
                // marker. If the marker is missing, the end index is -1 and substring throws, so
                // fields[1] stays at its default.
                fields[1] = meta.substring(9, counter).trim();

                // Signal indexes 1 to 4 map to segments 0 to 3. A short split throws
                // ArrayIndexOutOfBoundsException, which the catch below absorbs.
                switch (signalIndex) {
                    case 1:
                        fields[0] = segments[0]; break;
                    case 2:
                        fields[0] = segments[1]; break;
                    case 3:
                        fields[0] = segments[2]; break;
                    case 4:
                        fields[0] = segments[3]; break;
                    default:
                        fields[0] = StringDecoder.decode("");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return fields;
    }

    public static int parseSignal(String errorDetail, int signalIndex, int signalType, int channelIndex) {
        String shellResult = runCommand(buildCommand(signalType, channelIndex, errorDetail));

        if (shellResult != null) {
            try {
                String[] segments = shellResult.substring(shellResult.indexOf(StringDecoder.decode("")) + 19)
                        .split(StringDecoder.decode(""));

                switch (signalIndex) {
                    case 1:
                        // The segment is parsed as a float and rounded to the nearest integer, so
                        // "12.6" gives 13.
                        return Math.round(Float.parseFloat(segments[0]));
                    case 2:
                        return Math.round(Float.parseFloat(segments[1]));
                    case 3:
                        return Math.round(Float.parseFloat(segments[2]));
                    case 4:
                        return Math.round(Float.parseFloat(segments[3]));
                    default:
                        // An unsupported index returns -1, which keeps it apart from the 460
                        // returned on failure.
                        return -1;
                }

            } catch (Exception e) {
                e.printStackTrace();
                // 460 is returned when parsing throws and, in the else branch, when the command
                // produced no output.
                return 460;
            }
        } else {
            return 460;
        }
    }

    public static String runCommand(String command) {
        Process process = null;
        try {
            // Runtime.exec with one string splits the command on whitespace; it is not passed to a
            // shell.
            process = Runtime.getRuntime().exec(command);
            InputStream inputStream = process.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // Each line gets a trailing newline, so non-empty output always ends with one.
                builder.append(line).append("\n");
            }

            reader.close();
            inputStream.close();

            return builder.toString();

        } catch (IOException e) {
            e.printStackTrace();
            // Null tells both parse methods to return their fallback values.
            return null;
        } finally {
            // Runs after success or failure, so the process is always destroyed once its output
            // has been read or reading has failed.
            if (process != null) process.destroy();
        }
    }

}
