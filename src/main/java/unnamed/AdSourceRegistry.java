/*
 * Maps an ad loader to a coarse ad category through a two-level table built once, when the class
 * is initialised. The static block fills the outer map with one inner map per source. Each outer
 * key is a string from StringDecoder.decode, and each inner map turns that source's integer ad
 * type codes into AdSourceType values. resolveSourceType uses the request's source type to pick
 * the inner map, then the loader's own ad type code to pick the entry, and falls back to OTHER
 * whenever a step finds nothing. The table is shared static state, so any change to it is seen by
 * every later lookup.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

/**
 * All members are static, so the class is used without instances. The static initialiser runs
 * before resolveSourceType can first be called, so the table is always filled by the time a lookup
 * happens.
 */
public class AdSourceRegistry {

    /**
     * Outer keys are compared with String equality, so if two keys in the static block come out
     * equal, the later put replaces the earlier inner map instead of merging the two. Inner keys
     * are boxed ints, matched by value.
     */
    public static final Map<String, Map<Integer, AdSourceType>> sourceTypeMap = new HashMap<>();
    // Ad type codes of each ad source, keyed by the source type
    static {

        // Each inner map goes into the outer map before its entries are added. This works because
        // the outer map holds the same reference, so entries added afterwards are visible through
        // sourceTypeMap.
        Map<Integer, AdSourceType> firstAdTypes = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(""), firstAdTypes);
        firstAdTypes.put(3, AdSourceType.FEED);
        firstAdTypes.put(5, AdSourceType.FEED);
        firstAdTypes.put(6, AdSourceType.REWARD_VIDEO);
        firstAdTypes.put(7, AdSourceType.FEED);
        firstAdTypes.put(8, AdSourceType.SPLASH);
        firstAdTypes.put(9, AdSourceType.INTERACTION);
        firstAdTypes.put(10, AdSourceType.BANNER);
        firstAdTypes.put(11, AdSourceType.INTERACTION);
        firstAdTypes.put(12, AdSourceType.FULL_VIDEO);
        Map<Integer, AdSourceType> secondAdTypes = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(""), secondAdTypes);
        // Codes in this table are sparse, running from 1 up to 23. A code with no entry, such as 3
        // or 22, is not an error; resolveSourceType simply turns it into OTHER.
        secondAdTypes.put(1, AdSourceType.INTERACTION);
        secondAdTypes.put(2, AdSourceType.REWARD_VIDEO);
        secondAdTypes.put(4, AdSourceType.FEED);
        secondAdTypes.put(5, AdSourceType.FULL_VIDEO);
        secondAdTypes.put(6, AdSourceType.INTERACTION);
        secondAdTypes.put(7, AdSourceType.SPLASH);
        secondAdTypes.put(8, AdSourceType.FEED);
        secondAdTypes.put(12, AdSourceType.INTERACTION);
        secondAdTypes.put(15, AdSourceType.INTERACTION);
        secondAdTypes.put(16, AdSourceType.FEED);
        secondAdTypes.put(17, AdSourceType.FEED);
        secondAdTypes.put(20, AdSourceType.BANNER);
        secondAdTypes.put(21, AdSourceType.BANNER);
        secondAdTypes.put(23, AdSourceType.BANNER);
        Map<Integer, AdSourceType> thirdAdTypes = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(""), thirdAdTypes);
        thirdAdTypes.put(2, AdSourceType.SPLASH);
        thirdAdTypes.put(3, AdSourceType.FEED);
        // A HashMap ignores insertion order, so putting 9 before 4 changes nothing; only the exact
        // code value matters at lookup.
        thirdAdTypes.put(9, AdSourceType.FEED);
        thirdAdTypes.put(4, AdSourceType.FEED);
        thirdAdTypes.put(5, AdSourceType.FEED);
        thirdAdTypes.put(6, AdSourceType.REWARD_VIDEO);
        thirdAdTypes.put(7, AdSourceType.BANNER);
        thirdAdTypes.put(8, AdSourceType.INTERACTION);
        thirdAdTypes.put(10, AdSourceType.INTERACTION);
        Map<Integer, AdSourceType> fourthAdTypes = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(""), fourthAdTypes);
        fourthAdTypes.put(1, AdSourceType.REWARD_VIDEO);
        fourthAdTypes.put(2, AdSourceType.FEED);
        fourthAdTypes.put(3, AdSourceType.INTERACTION);
        fourthAdTypes.put(4, AdSourceType.BANNER);
        fourthAdTypes.put(5, AdSourceType.FULL_VIDEO);
        fourthAdTypes.put(6, AdSourceType.SPLASH);
        fourthAdTypes.put(7, AdSourceType.INTERACTION);
        Map<Integer, AdSourceType> fifthAdTypes = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(""), fifthAdTypes);
        // This table has a single entry, so only code 1 from this source resolves to a category
        // and every other code becomes OTHER.
        fifthAdTypes.put(1, AdSourceType.FEED);
        Map<Integer, AdSourceType> sixthAdTypes = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(""), sixthAdTypes);
        sixthAdTypes.put(1, AdSourceType.SPLASH);
        sixthAdTypes.put(2, AdSourceType.FEED);
        sixthAdTypes.put(3, AdSourceType.INTERACTION);
        sixthAdTypes.put(4, AdSourceType.REWARD_VIDEO);
        sixthAdTypes.put(5, AdSourceType.FULL_VIDEO);
        Map<Integer, AdSourceType> seventhAdTypes = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(""), seventhAdTypes);
        seventhAdTypes.put(1, AdSourceType.BANNER);
        seventhAdTypes.put(2, AdSourceType.FEED);

        Map<Integer, AdSourceType> eighthAdTypes = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(""), eighthAdTypes);
        eighthAdTypes.put(1, AdSourceType.REWARD_VIDEO);
        // Mapping a code to OTHER gives the same result from resolveSourceType as leaving the code
        // out. The entry only makes a difference when the map itself is read directly, for example
        // through containsKey.
        eighthAdTypes.put(2, AdSourceType.OTHER);
        eighthAdTypes.put(3, AdSourceType.FEED);
        Map<Integer, AdSourceType> ninthAdTypes = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(""), ninthAdTypes);
        ninthAdTypes.put(1, AdSourceType.REWARD_VIDEO);
        ninthAdTypes.put(2, AdSourceType.OTHER);
        ninthAdTypes.put(3, AdSourceType.FEED);
        ninthAdTypes.put(4, AdSourceType.INTERACTION);
        ninthAdTypes.put(5, AdSourceType.OTHER);
        ninthAdTypes.put(6, AdSourceType.REWARD_VIDEO);


        Map<Integer, AdSourceType> tenthAdTypes = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(""), tenthAdTypes);
        tenthAdTypes.put(1, AdSourceType.FEED);
        tenthAdTypes.put(2, AdSourceType.INTERACTION);
        tenthAdTypes.put(3, AdSourceType.FEED);
        tenthAdTypes.put(4, AdSourceType.SPLASH);
        tenthAdTypes.put(5, AdSourceType.REWARD_VIDEO);
        tenthAdTypes.put(6, AdSourceType.FULL_VIDEO);
        Map<Integer, AdSourceType> eleventhAdTypes = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(""), eleventhAdTypes);
        // The mapping is many-to-one: codes 1 and 4 both give REWARD_VIDEO, and 2 and 5 both give
        // FEED. A category therefore cannot be turned back into a single code.
        eleventhAdTypes.put(1, AdSourceType.REWARD_VIDEO);
        eleventhAdTypes.put(2, AdSourceType.FEED);
        eleventhAdTypes.put(3, AdSourceType.INTERACTION);
        eleventhAdTypes.put(4, AdSourceType.REWARD_VIDEO);
        eleventhAdTypes.put(5, AdSourceType.FEED);
        eleventhAdTypes.put(7, AdSourceType.BANNER);
        eleventhAdTypes.put(6, AdSourceType.SPLASH);
        Map<Integer, AdSourceType> twelfthAdTypes = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(""), twelfthAdTypes);
        twelfthAdTypes.put(1, AdSourceType.REWARD_VIDEO);
        twelfthAdTypes.put(2, AdSourceType.FULL_VIDEO);
        twelfthAdTypes.put(3, AdSourceType.FEED);
        twelfthAdTypes.put(4, AdSourceType.FEED);
        twelfthAdTypes.put(5, AdSourceType.FEED);
        twelfthAdTypes.put(6, AdSourceType.OTHER);
        twelfthAdTypes.put(7, AdSourceType.SPLASH);
        Map<Integer, AdSourceType> thirteenthAdTypes = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(""), thirteenthAdTypes);
        thirteenthAdTypes.put(1, AdSourceType.REWARD_VIDEO);
        thirteenthAdTypes.put(2, AdSourceType.INTERACTION);
        thirteenthAdTypes.put(3, AdSourceType.FEED);
        thirteenthAdTypes.put(4, AdSourceType.INTERACTION);
        Map<Integer, AdSourceType> fourteenthAdTypes = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(""), fourteenthAdTypes);
        fourteenthAdTypes.put(1, AdSourceType.BANNER);
        fourteenthAdTypes.put(2, AdSourceType.SPLASH);
        fourteenthAdTypes.put(3, AdSourceType.INTERACTION);
        fourteenthAdTypes.put(4, AdSourceType.FEED);
        fourteenthAdTypes.put(5, AdSourceType.REWARD_VIDEO);
        fourteenthAdTypes.put(6, AdSourceType.FULL_VIDEO);
        Map<Integer, AdSourceType> fifteenthAdTypes = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(""), fifteenthAdTypes);
        fifteenthAdTypes.put(1, AdSourceType.SPLASH);
        fifteenthAdTypes.put(2, AdSourceType.REWARD_VIDEO);
        fifteenthAdTypes.put(4, AdSourceType.INTERACTION);
        fifteenthAdTypes.put(3, AdSourceType.FEED);
        Map<Integer, AdSourceType> sixteenthAdTypes = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(""), sixteenthAdTypes);
        sixteenthAdTypes.put(1, AdSourceType.SPLASH);
        sixteenthAdTypes.put(2, AdSourceType.REWARD_VIDEO);
        sixteenthAdTypes.put(3, AdSourceType.FULL_VIDEO);
        Map<Integer, AdSourceType> seventeenthAdTypes = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(""), seventeenthAdTypes);
        seventeenthAdTypes.put(1, AdSourceType.FEED);
        seventeenthAdTypes.put(2, AdSourceType.REWARD_VIDEO);
        seventeenthAdTypes.put(3, AdSourceType.INTERACTION);
        seventeenthAdTypes.put(4, AdSourceType.SPLASH);
        Map<Integer, AdSourceType> eighteenthAdTypes = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(""), eighteenthAdTypes);
        eighteenthAdTypes.put(1, AdSourceType.REWARD_VIDEO);
        // The eighteenth and nineteenth tables each hold only code 1, so any other code from those
        // sources resolves to OTHER.
        Map<Integer, AdSourceType> nineteenthAdTypes = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(""), nineteenthAdTypes);
        nineteenthAdTypes.put(1, AdSourceType.SPLASH);
        Map<Integer, AdSourceType> twentiethAdTypes = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(""), twentiethAdTypes);
        twentiethAdTypes.put(1, AdSourceType.SPLASH);
        twentiethAdTypes.put(2, AdSourceType.REWARD_VIDEO);
        twentiethAdTypes.put(3, AdSourceType.FULL_VIDEO);
        twentiethAdTypes.put(4, AdSourceType.INTERACTION);
        twentiethAdTypes.put(5, AdSourceType.BANNER);
        twentiethAdTypes.put(6, AdSourceType.FEED);
        twentiethAdTypes.put(7, AdSourceType.INTERACTION);
        Map<Integer, AdSourceType> twentyFirstAdTypes = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(""), twentyFirstAdTypes);
        twentyFirstAdTypes.put(1, AdSourceType.REWARD_VIDEO);
        // Only codes 1, 6 and 8 are known here, so, for example, code 7 yields OTHER.
        twentyFirstAdTypes.put(8, AdSourceType.FEED);
        twentyFirstAdTypes.put(6, AdSourceType.FEED);
        Map<Integer, AdSourceType> twentySecondAdTypes = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(""), twentySecondAdTypes);
        twentySecondAdTypes.put(1, AdSourceType.SPLASH);
        twentySecondAdTypes.put(2, AdSourceType.REWARD_VIDEO);
        twentySecondAdTypes.put(4, AdSourceType.INTERACTION);
        twentySecondAdTypes.put(5, AdSourceType.BANNER);
        twentySecondAdTypes.put(8, AdSourceType.FEED);
        Map<Integer, AdSourceType> twentyThirdAdTypes = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(""), twentyThirdAdTypes);
        twentyThirdAdTypes.put(1, AdSourceType.SPLASH);
        twentyThirdAdTypes.put(2, AdSourceType.REWARD_VIDEO);
        twentyThirdAdTypes.put(4, AdSourceType.INTERACTION);
        twentyThirdAdTypes.put(8, AdSourceType.FEED);
        twentyThirdAdTypes.put(9, AdSourceType.FEED);
        twentyThirdAdTypes.put(12, AdSourceType.INTERACTION);
        Map<Integer, AdSourceType> twentyFourthAdTypes = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(""), twentyFourthAdTypes);
        twentyFourthAdTypes.put(2, AdSourceType.REWARD_VIDEO);
        twentyFourthAdTypes.put(4, AdSourceType.INTERACTION);
        twentyFourthAdTypes.put(1, AdSourceType.SPLASH);
        Map<Integer, AdSourceType> twentyFifthAdTypes = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(""), twentyFifthAdTypes);
        twentyFifthAdTypes.put(6, AdSourceType.REWARD_VIDEO);
        twentyFifthAdTypes.put(4, AdSourceType.FULL_VIDEO);
        twentyFifthAdTypes.put(3, AdSourceType.INTERACTION);
        twentyFifthAdTypes.put(5, AdSourceType.SPLASH);
        twentyFifthAdTypes.put(1, AdSourceType.FEED);
        twentyFifthAdTypes.put(8, AdSourceType.FEED);
        Map<Integer, AdSourceType> twentySixthAdTypes = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(""), twentySixthAdTypes);
    }

    /**
     * Resolves the category for one loader and never returns null. Worked example: if the
     * request's source type selects the table filled as firstAdTypes and getSourceAdType returns
     * 10, the result is BANNER; with code 4, which that table lacks, the result is OTHER.
     */
    public static AdSourceType resolveSourceType(AdLoader loader){
        // currentTimeMillis reads wall-clock time, so a clock adjustment during the call can make
        // spendTime negative or unexpectedly large.
        long startTime = System.currentTimeMillis();
        AdSourceType value = null;
        AdSlot3 request = loader.getAdRequest();
        // A missing request or a FallbackAdSource request skips the table entirely, so both
        // resolve to OTHER whatever the ad type code is.
        if(request != null && !(request instanceof FallbackAdSource)){
            // A source type with no registered table leaves map null, so the lookup also falls
            // through to OTHER.
            Map<Integer, AdSourceType> map = sourceTypeMap.get(loader.getAdRequest().getSourceType());
            if(map != null){
                value = map.get(loader.getSourceAdType());
            }
        }
        if(value == null){
            value = AdSourceType.OTHER;
        }
        // Prints the lookup time only if it is implausibly long
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1722851387281L){
            // The elapsed milliseconds go to standard output as a bare number with no label.
            System.out.println(spendTime + "");
        }
        return value;
    }

}
