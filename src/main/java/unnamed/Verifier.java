/*
 * Decides from the channel string returned by AppBootstrap.getCurrentChannel whether the build
 * belongs to an accepted group. checkCode parses the channel as an integer and tests fixed numeric
 * sets. The match methods compare the raw string with values from AppBootstrap.getHostConfig or
 * with strings from StringDecoder, and Guard combines these. Each method reads its sources fresh
 * on every call and keeps no state; the timing blocks only print and never change a result.
 */
package unnamed;

public class Verifier {

    /**
     * Accepts channels 61–72 and 97–100 inclusive, plus 45, 95 and 104. For example, "65" and
     * "104" return true and "73" returns false. Text that is not a plain integer, such as "abc" or
     * " 65", leaves code at 0 and so returns false.
     */
    public static boolean checkCode() {
        long start = System.currentTimeMillis();
        String currentCode = AppBootstrap.getCurrentChannel();
        int code = 0;
        // Integer.parseInt throws NumberFormatException for null, empty or non-numeric input;
        // catching it keeps 0, which lies outside every accepted set.
        try {
            code = Integer.parseInt(currentCode);
        } catch (Exception e) {
            // Ignore parsing exception and keep code as 0.
        }
        long end;
        if (code >= 61 && code <= 72) {
            end = System.currentTimeMillis();
            if (end - start > 1722851387398L) {
                System.out.println( (end - start) + "ms)");
            }
            return true;
        }
        if (code >= 97 && code <= 100) {
            end = System.currentTimeMillis();
            if (end - start > 1722851387398L) {
                System.out.println( (end - start) + "ms)");
            }
            return true;
        }
        if (code == 45 || code == 95 || code == 104) {
            end = System.currentTimeMillis();
            if (end - start > 1722851387398L) {
                System.out.println( (end - start) + "ms)");
            }
            return true;
        }
        end = System.currentTimeMillis();
        if (end - start > 1722851387398L) {
            System.out.println( (end - start) + "ms)");
        }
        return false;
    }

    /**
     * True only when the channel equals hostConfig.getLevel(); String.equals gives false when the
     * level is null or not a String. The channel itself must be non-null, since equals is called
     * on it.
     */
    public static boolean matchesEnvKey() {
        long start = System.currentTimeMillis();
        String currentCode = AppBootstrap.getCurrentChannel();
        AdConfig2 hostConfig = AppBootstrap.getHostConfig();
        boolean result;
        long end;
        if (currentCode.equals(hostConfig.getLevel())) {
            end = System.currentTimeMillis();
            if (end - start > 1722851387398L) {
                System.out.println( (end - start) + "ms)");
            }
            return true;
        } else {
            result = false;
        }
        end = System.currentTimeMillis();
        if (end - start > 1722851387398L) {
            System.out.println( (end - start) + "ms)");
        }
        return result;
    }

    /**
     * Compares the channel with a constant that StringDecoder.decode produces anew on each call.
     */
    public static boolean matchesText() {
        long start = System.currentTimeMillis();
        String currentCode = AppBootstrap.getCurrentChannel();
        // 使用 StringDecoder 进行解密
        String decodedLocal = StringDecoder.decode("Gwc=");
        boolean result;
        long end;
        if (currentCode.equals(decodedLocal)) {
            end = System.currentTimeMillis();
            if (end - start > 1722851387398L) {
                System.out.println( (end - start) + "ms)");
            }
            return true;
        } else {
            result = false;
        }
        end = System.currentTimeMillis();
        if (end - start > 1722851387398L) {
            System.out.println( (end - start) + "ms)");
        }
        return result;
    }

    public static class Guard {

        /**
         * Takes no input and returns true on every call.
         */
        public static boolean passes() {
            long start = System.currentTimeMillis();
            long end = System.currentTimeMillis();
            if (end - start > 1722851387398L) {
                System.out.println( (end - start) + "ms)");
            }
            return true;
        }

        /**
         * True when the channel equals the host level, and otherwise true only when checkCode
         * rejects it. For example, a channel equal to the level gives true without parsing, "65"
         * with a different level gives false, and "abc" gives true.
         */
        public static boolean isTampered() {
            long start = System.currentTimeMillis();
            boolean result;
            long end;
            if (Verifier.matchesEnvKey()) {
                end = System.currentTimeMillis();
                if (end - start > 1722851387398L) {
                    System.out.println( (end - start) + "ms)");
                }
                return true;
            } else if (Verifier.checkCode()) {
                result = false;
            } else {
                result = true;
            }
            end = System.currentTimeMillis();
            if (end - start > 1722851387398L) {
                System.out.println( (end - start) + "ms)");
            }
            return result;
        }

        /**
         * True when the channel equals the host level or a second decoded constant; decoding
         * happens only when the level does not match.
         */
        public static boolean matchesEither() {
            long start = System.currentTimeMillis();
            String currentCode = AppBootstrap.getCurrentChannel();
            AdConfig2 hostConfig = AppBootstrap.getHostConfig();
            boolean result;
            long end;
            // 使用 StringDecoder 进行解密
            if (!currentCode.equals(hostConfig.getLevel()) && !currentCode.equals(StringDecoder.decode("GwA="))) {
                result = false;
            } else {
                end = System.currentTimeMillis();
                if (end - start > 1722851387398L) {
                    System.out.println( (end - start) + "ms)");
                }
                return true;
            }
            end = System.currentTimeMillis();
            if (end - start > 1722851387398L) {
                System.out.println( (end - start) + "ms)");
            }
            return result;
        }

        /**
         * True when the channel equals the host checksum or the host level; the level is read only
         * if the checksum differs.
         */
        public static boolean matchesPair() {
            long start = System.currentTimeMillis();
            String currentCode = AppBootstrap.getCurrentChannel();
            AdConfig2 hostConfig = AppBootstrap.getHostConfig();
            boolean result;
            long end;
            if (!currentCode.equals(hostConfig.getChecksum()) && !currentCode.equals(hostConfig.getLevel())) {
                result = false;
            } else {
                end = System.currentTimeMillis();
                if (end - start > 1722851387398L) {
                    System.out.println( (end - start) + "ms)");
                }
                return true;
            }
            end = System.currentTimeMillis();
            if (end - start > 1722851387398L) {
                System.out.println( (end - start) + "ms)");
            }
            return result;
        }
    }
}
