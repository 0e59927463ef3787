package ch.dorreno.shared.basicshared;

/**
 * Versions of the salary declaration standard; the value is the version part of the schema namespaces.
 */
public enum Version {
	NS20051002("20051002"), NS20090803("20090803"), NS20130514("20130514");

	private final String value;

	private Version(String value) {
		this.value = value;
	}

	public String value() {
		return value;
	}
}
