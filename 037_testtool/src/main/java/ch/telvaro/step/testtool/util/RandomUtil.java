package ch.telvaro.step.testtool.util;

import java.security.SecureRandom;
import java.util.Random;

public final class RandomUtil {

    private static final String PREFIX = "R";
    private static RandomUtil instance;
    private static Random random;
    static
    {
        random = new SecureRandom();
    }

    /**
     * Lazy creation without synchronisation; concurrent first calls may create more than one
     * instance.
     */
    public static RandomUtil getInstance() {
        if (null == instance) {
            instance = new RandomUtil();
        }
        return instance;
    }

    /**
     * Get the first characters of the next random ID.
     *
     * @param length the length of the random id
     * @return String of new ID
     */
    public String getString(final Integer length) {
        return getNextId().substring(0, length);
    }

    /**
     * Get next random ID, built from the current time and a random number.
     *
     * @return String new ID as String
     */
    public String getNextId() {
        // Example: time 0x18c2a3b4f00 and random 255 give "R18c2a3b4f00ff". The id length varies
        // because hex numbers are not padded.
        final String hexTime = Long.toHexString(System.currentTimeMillis());
        // Yields 1 to 99999, so the random part is 1 to 5 hex digits.
        final int randomInteger = random.nextInt(99999)+1;
        final String hexRandom = Integer.toHexString(randomInteger);
        return PREFIX+hexTime+hexRandom;
    }

}
