package ch.telvaro.step.shared;

import java.security.SecureRandom;
import java.util.Random;

/**
 * Generates correleationIDs.
 *
 */
public final class IDGenerator {
	/**
	 * Prefix used for ID's
	 */
	private static final String PREFIX = "R";

	/**
	 * IDGenerator instance
	 */
	private static IDGenerator instance = null;

	/**
	 * Shared by all callers; one SecureRandom is created for the whole class.
	 */
	private static Random rand = new SecureRandom(); 

	/**
	 * Constructor is private so that the class has to be implemented as
	 * singleton
	 */
	private IDGenerator() {
	}

	/**
	 * Returns the single instance of IDGenerator.
	 * @return instance of IDGenerator
	 */
	public static IDGenerator getInstance() {
		// The lazy check is not synchronized, so two threads can each build an instance; the class
		// holds no state, so either works.
		if (null == instance) {
			instance = new IDGenerator();
		}

		return instance;
	}

	/**
	 * Returns a newly generated ID String which has the size of the passed int
	 * @param length the size of the ID String
	 * @return next ID String
	 */
	public String getString(final Integer length) {
			// Length must not exceed the ID length; for example "R" plus 11 hex time digits plus
			// up to 5 hex random digits is 13 to 17 characters, and a larger length throws
			// StringIndexOutOfBoundsException.
			return this.getNextId().substring(0, length);
	}

	/**
	 * Returns a newly generated ID Long which has the size of the passed int
	 * @param length the size of the ID Long
	 * @return next ID Long
	 */
	public Long getNumber(final Integer length) {
			// nextLong may be negative, so the string can start with "-".
			final String temp = this.getNextLongId().toString();
			// Keeps the last length digits; for example -1234567 with length 3 gives 567. A length
			// above the string length throws.
			return Long.valueOf(temp.substring(temp.length() - length, temp.length()));
	}

	/**
	 * Returns a newly generated ID String. This String is a combination between
	 * a random number and the system time.
	 * @return the next ID String
	 */
	public String getNextId() {
				String hexTime = Long.toHexString(System.currentTimeMillis());
				// nextInt(99999) yields 0..99998, so randval is 1..99999, written as 1 to 5 hex
				// digits (1 to 1869f).
				int randval = rand.nextInt(99999) + 1;
				String hexRandom = Integer.toHexString(randval);
				// Parts are not padded, so IDs vary in length and two different splits could form
				// the same string.
				return PREFIX + hexTime + hexRandom;
	}

	/**
	 * Returns a newly generated ID String. This String is a combination between
	 * a random number and the system time.
	 * @return the next ID String
	 */
	public String getNextId(final String prefix) {
		String hexTime = Long.toHexString(System.currentTimeMillis());
		int randval = rand.nextInt(99999) + 1;
		String hexRandom = Integer.toHexString(randval);
		// Same layout as getNextId() with a caller prefix; a null prefix becomes the text "null".
		return prefix + hexTime + hexRandom;
}

	/**
	 * Returns a newly generated random ID Long.
	 * @return the next ID Long
	 */
	public Long getNextLongId() {
				return rand.nextLong();
	}
}
