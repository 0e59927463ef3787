/*
 * Enumerates the known Dorreno schema versions, each built with its Constants string. It converts
 * between enum and string in both directions, and toValue maps any unrecognized string, including
 * null, to UNKNOWN.
 */
package ch.guh.util;

/**
 * Enumeration for Dorreno Versions
 * 
 */

public enum Version { UNKNOWN(Constants.VERSION_UNKNOWN), NS20051002(Constants.VERSION20051002), NS20090803(Constants.VERSION20090803), NS20130514(
		Constants.VERSION20130514), NSKLEE20140401(Constants.VERSIONKLEE20140401);

	private final String value;

	private Version(String v) {
		value = v;
	}

	/**
	 * Liefert den Stringwert der Enumeration
	 * 
	 * @param v
	 * @return
	 */
	public static String valueOf(Version v) {
		// Each case returns the Constants string that the constant was constructed with, so the
		// result equals its value field.
		switch (v) {
		case UNKNOWN:
			return Constants.VERSION_UNKNOWN;
		case NS20051002:
			return Constants.VERSION20051002;
		case NS20090803:
			return Constants.VERSION20090803;
		case NS20130514:
			return Constants.VERSION20130514;
		case NSKLEE20140401:
			return Constants.VERSIONKLEE20140401;
		}
		return "";
	}

	/**
	 * Liefert die Version der Enumeration
	 * 
	 * @param v
	 *            Stringwert
	 * 
	 * @return
	 */
	public static Version toValue(String v) {
		// The comparison is literal and case-sensitive: "20130514" gives NS20130514, and "unknown"
		// matches no branch but still lands on UNKNOWN.
		if (Constants.VERSION20051002.equals(v)) {
			return Version.NS20051002;
		} else if (Constants.VERSION20090803.equals(v)) {
			return Version.NS20090803;
		} else if (Constants.VERSION20130514.equals(v)) {
			return Version.NS20130514;
		} else if (Constants.VERSIONKLEE20140401.equals(v)) {
			return Version.NSKLEE20140401;
		}

		return Version.UNKNOWN;
	}

}
// end of enum
