package ch.guh.util;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Random;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Allgemeine Hilfsmethoden
 * 
 */
public class Utils {

	/**
	 * Macht aus einem GregorianCalendar einen XMLGregorianCalendar
	 * 
	 * @param calendar
	 * @return
	 * @throws DatatypeConfigurationException
	 */
	public static XMLGregorianCalendar getXMLGregorianCalendar(GregorianCalendar calendar)
			throws DatatypeConfigurationException {
		DatatypeFactory datatypeFactory = javax.xml.datatype.DatatypeFactory
				.newInstance();
		return datatypeFactory.newXMLGregorianCalendar(calendar);
	}

	/**
	 * Liefert einen BigDecimal-Wert mit zwei Kommastellen
	 * 
	 * @param val
	 *            Wert
	 * @return
	 */
	public static BigDecimal get2DecimalPlaceValueFromDouble(double val) {
		// Rounds half-even to a scale of 2: 0.125 becomes 0.12, and 2.0 becomes 2.00.
		DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
		return new BigDecimal(df.format(val));
	}

	/**
	 * Prüft, ob eine Datei existiert.
	 * 
	 * @param filename
	 * @return boolean
	 */
	public static boolean exists(String filename) {
		File file = new File(filename);

		return file.exists();
	}

	/**
	 * Erzeugt ein File objekt und checkt ob der Pfad gültig ist (also
	 * valideCanonPath)
	 */
	public static File checkAndConvertToFile(String file) throws IOException {
		File f;
		f = new File(file);
		// Called only for its IOException on an unusable path. Parent directories are then created
		// as a side effect.
		f.getCanonicalPath();// if filename contains null byte or other illegal
								// character, this will throw
		File parent = f.getParentFile();
		if (parent != null && !parent.exists()) {
			parent.mkdirs();

		}
		return f;
	}

	/**
	 * Erzeugt ein neues Directory
	 * 
	 * @param directory
	 * @returns true: neues Directory wurde erzeugt oder existiert bereits
	 */
	public static boolean makeDirectory(String directory) {
		File dir = new File(directory);

		// Also true when the directory already exists.
		return exists(directory) || dir.mkdirs();
	}

	/**
	 * Ermittelt eine Zufallszahl
	 * 
	 * @param min
	 * @param max
	 */
	public static int randomInRange(int min, int max) {
		Random randomGenerator = new Random();

		// The upper bound is exclusive: randomInRange(0, 3) returns 0, 1 or 2. Equal bounds return
		// min.
		int result = min;
		int diff = Math.abs(max - min);
		if (diff > 0)
			result = randomGenerator.nextInt(diff) + min;
		return result;
	}

	/**
	 * Fabriziert eine Double-Zahl
	 * 
	 * @param min
	 * @param max
	 */
	public static double randomInRangeDouble(int min, int max) {
		int zahl = randomInRange(min, max);

		int zehner = randomInRange(0, 10);
		// The result always ends in 5 hundredths: zahl 3 and zehner 4 give 3.45.
		return zahl + 0.1 * zehner + 0.05;
	}

	/**
	 * Liefert eine Zeichenkette mit zufaelligen Zeichen
	 * 
	 * @param minAsciiCode
	 * @param maxAsciiCode
	 * @param anzChar
	 * @return
	 */
	public static String randomString(int minAsciiCode, int maxAsciiCode, int anzChar) {
		StringBuilder stringBuilder = new StringBuilder();

		for (int i = 0; i < anzChar; i++) {
			int asciiCode = randomInRange(minAsciiCode, maxAsciiCode);
			stringBuilder.append((char) asciiCode);
		}
		return stringBuilder.toString();
	}

	/**
	 * Liefert eine Zeichenkette mit zufaelligen Zahlen-Zeichen
	 * 
	 * @param anzChar
	 * @return
	 */
	public static String randomNumberAsString(int anzChar) {
		return randomString(48, 58, anzChar);
	}

	/**
	 * Liefert eine Zeichenkette mit zufaelligen alphanumerischen Zeichen
	 * 
	 * @param anzChar
	 * @return
	 */
	public static String randomStringAlphanumeric(int anzChar) {
		StringBuilder stringBuilder = new StringBuilder();

		int anz = 0;
		// Runs until more than anzChar characters exist, so the final substring never runs short.
		// Each pass adds a run of 0 to 2 characters of one kind.
		while (anz <= anzChar) {
			int laenge = randomInRange(0, 3);

			switch (randomInRange(1, 4)) {
			// in dieser Funktion wird entschieden, ob die erzeugte Zahl jetzt
			// ein Zahlzeichen, ein Grossbuchstabe oder ein
			// Kleinbuchstabe sein sollen,
			// anschliessend wird laenge dieser eindeutigen Zeichenkette
			// festgelegt
			case 1:
				stringBuilder.append(randomString(65, 91, laenge));
				break;

			case 2:
				stringBuilder.append(randomString(97, 123, laenge));
				break;

			default:
				stringBuilder.append(randomNumberAsString(laenge));
				break;
			}

			anz = anz + laenge;
		}

		return stringBuilder.toString().substring(0, anzChar);
	}

}
// end of class
