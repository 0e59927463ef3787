/*
 * Prepares the embedded Derby database when the Spring environment is ready and before the
 * application context is built. checkProperties merges the environment's map-based property
 * sources into one map, and onApplicationEvent reads its startup options from that map and copies
 * them into system properties. It then may back up the database directory, applies dated DDL
 * scripts from the classpath plus an optional script file from disk, and may compress a fixed list
 * of tables. The instance fields carry these options between the steps. Under the hsqldb platform
 * it returns before doing anything else.
 */
package ch.telvaro.step.integration;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.context.event.ApplicationEnvironmentPreparedEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.core.env.MapPropertySource;
import org.springframework.core.env.MutablePropertySources;
import org.springframework.core.env.PropertySource;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.util.StringUtils;

public class DorrenoAdapterStartupListener implements ApplicationListener<ApplicationEnvironmentPreparedEvent> {

	/**
	 * Labels a DDL line only for the warning logged when that line fails; UNKNOWN covers any line
	 * that matches none of the patterns.
	 */
	private enum Operation {
		CREATE_TABLE,
		RENAME_TABLE,
		DROP_TABLE,
		ADD_KEY,
		DROP_KEY,
		ADD_COLUMN,
		RENAME_COLUMN,
		DROP_COLUMN,
		UNKNOWN
	}

	private static final Logger LOG = LoggerFactory.getLogger(DorrenoAdapterStartupListener.class);

	private static final String BREAK = "---------------";

	private static final String UPDATE_DDL_LOCATION = "/ddl";

	/**
	 * Options filled in by onApplicationEvent and updateDerby; an empty updateDerby means no
	 * manual script file is run.
	 */
	private boolean backupDerby = false;
	private String updateDerby = "";
	private boolean cleanupDerby = false;

	@Override
	public void onApplicationEvent(ApplicationEnvironmentPreparedEvent event) {
		LOG.info("***** INIT STARTUP CHECKS *****");

		Map<String, Object> properties = checkProperties(event.getEnvironment());

		// Test runs on HSQLDB skip all Derby work, including backup, DDL updates and cleanup.
		if ("hsqldb".equals(String.valueOf(properties.get("spring.sql.init.platform")))) {
			LOG.info("Aborting DorrenoAdapterStartupListener as Application runs in Testmode with HSQLDB");
			return;
		}

		LOG.info("** Load Startup Options");
		// BACKUP DATABASE
		{
			// String.valueOf turns a missing key into the text "null", which Boolean.parseBoolean
			// reads as false, so an absent option leaves the backup off.
			String backupDerbyValue = String.valueOf(properties.get("backup.derby.onstartup"));
			if (backupDerbyValue != null) {
				LOG.info("... Setting System Property 'backup.derby.onstartup' to configured option: "
						+ backupDerbyValue);
				backupDerby = Boolean.parseBoolean(backupDerbyValue);
				System.setProperty("backup.derby.onstartup", String.valueOf(backupDerby));
			}
		}

		// CLEANUP DB ON STARTUP
		{
			String cleanupDerbyValue = String.valueOf(properties.get("cleanup.derby.onstartup"));
			if (cleanupDerbyValue != null) {
				LOG.info("... Setting System Property 'cleanup.derby.onstartup' to configured option: "
						+ cleanupDerbyValue);
				cleanupDerby = Boolean.parseBoolean(cleanupDerbyValue);
				System.setProperty("cleanup.derby.onstartup", String.valueOf(cleanupDerby));
			}
		}

		LOG.info("*** Database System Property ***");
		// A system property that is already set wins; the configured derby.system.home is used
		// only when the property is unset or blank. Setting it here matters because the embedded
		// driver resolves the database name "step" relative to this directory.
		String derbyHome = System.getProperty("derby.system.home");
		// DERBY_HOME
		if (!StringUtils.hasText(derbyHome)) {
			LOG.info("... System Property 'derby.system.home' not set");

			String derbyHomeValue = properties.get("derby.system.home") == null ? null
					: String.valueOf(properties.get("derby.system.home"));
			if (derbyHomeValue != null) {
				LOG.info("... Setting System Property 'derby.system.home' to configured option: " + derbyHomeValue);
				derbyHome = derbyHomeValue;
				System.setProperty("derby.system.home", derbyHome);
			}
		}

		// BACKUP DATABASE
		if (backupDerby) {
			backupDerby(derbyHome);
		}

		// UPDATE DATABASE
		updateDerby(properties);

		// CLEANUP DB ON STARTUP
		if (cleanupDerby) {
			cleanupDerby();
		}

		LOG.info("***** FINISHED STARTUP CHECKS :: STARTING VERSION " + properties.get("versioninfo") + " *****");
	}

	/*
	 * *********** DATABASE
	 */
	private void backupDerby(String derbyHome) {
		LOG.info("** Backup Database **");
		try {
			// A trailing slash is stripped so that "/data/step/" gives the sibling
			// "/data/step.bak", not a ".bak" entry inside the directory being copied.
			File backup = new File(derbyHome.endsWith("/") ? derbyHome.substring(0, derbyHome.length() - 1) + ".bak"
					: derbyHome + ".bak");
			// An earlier backup is removed first so that the new copy does not merge with stale
			// files.
			FileUtils.deleteQuietly(backup);

			FileUtils.copyDirectory(new File(derbyHome),
					new File(derbyHome.endsWith("/") ? derbyHome.substring(0, derbyHome.length() - 1) + ".bak"
							: derbyHome + ".bak"));
			LOG.info("... done (" + derbyHome + ".bak)");
		} catch (Exception e) {
			LOG.error("... Backup Failed:" + e.getMessage(), e);
		}
	}

	private void updateDerby(Map<String, Object> properties) {
		try {
			LOG.info("** Update Database **");
			// Load DERBY Driver
			Class.forName("org.apache.derby.jdbc.EmbeddedDriver").getDeclaredConstructor().newInstance();

			// Connect to Database and use apply updates
			try (Connection connection = DriverManager.getConnection("jdbc:derby:step;upgrade=true");) {
				updateDDL(connection);
			}
		} catch (Exception e) {
			// A failure here is only logged; the manual script step below still runs.
			LOG.warn("Minor Update Failed: " + e.getMessage(), e);
		}

		// A non-empty option replaces the field and is mirrored as a system property; its value is
		// read as a file path on disk and decoded as UTF-8.
		String updateDerbyValue = properties.get("update.derby.onstartup") == null ? null
				: String.valueOf(properties.get("update.derby.onstartup"));
		if (updateDerbyValue != null && !updateDerbyValue.isEmpty()) {
			LOG.info("... Setting System Property 'update.derby.onstartup' to configured option: " + updateDerbyValue);
			updateDerby = updateDerbyValue;
			System.setProperty("update.derby.onstartup", updateDerby);
		}
		if (!updateDerby.isEmpty()) {
			try {
				LOG.info("** Manual Update Database **");
				// Load DERBY Driver
				Class.forName("org.apache.derby.jdbc.EmbeddedDriver").getDeclaredConstructor().newInstance();

				// Connect to Database and use apply updates
				try (Connection connection = DriverManager.getConnection("jdbc:derby:step;");
						BufferedReader reader = new BufferedReader(
								new InputStreamReader(new FileInputStream(updateDerby), StandardCharsets.UTF_8))) {

					runScript(connection, reader, updateDerby);
				}
			} catch (Exception e) {
				LOG.warn("Manual Update Failed: " + e.getMessage(), e);
			}
		}
	}

	private void updateDDL(Connection connection) {
		// Fallback version used when the version row is missing or empty; a non-empty row
		// replaces it.
		String versioninfo = "20220215";

		// get current version
		// noinspection SqlResolve
		try (PreparedStatement statement = connection
				.prepareStatement("SELECT STEP_MISC.VALUE FROM STEP.STEP_MISC AS STEP_MISC "
						+ "WHERE STEP_MISC.PKEY='DBVERSION'")) {
			ResultSet rs = statement.executeQuery();
			// With no DBVERSION row, an empty row is inserted so that the later UPDATE has a row
			// to change; versioninfo keeps its fallback value.
			if (rs.next()) {
				String storedVersion = rs.getString(1);
				if (StringUtils.hasText(storedVersion)) {
					versioninfo = storedVersion;
				}
			}
			else {
				// Insert
				// noinspection SqlResolve
				try (PreparedStatement insertKey = connection
						.prepareStatement("INSERT INTO step.step_misc (PKEY, VALUE) VALUES ('DBVERSION', '')")) {
					insertKey.executeUpdate();
				}
			}

			LOG.info("... Current version: " + versioninfo);

			try {
				// Find all ddl-scripts / currently we only support 1 script per day
				List<String> files = new ArrayList<>();

				boolean updated = false;
				PathMatchingResourcePatternResolver resolver = new PathMatchingResourcePatternResolver();
				// All resources under /ddl on the classpath are sorted by file name, so dated
				// scripts run in date order, for example 20220301.sql before 20220415.sql.
				List<Resource> resources = Arrays.asList(resolver.getResources(UPDATE_DDL_LOCATION + "/**"));
				resources.sort(Comparator.comparing(Resource::getFilename));
				for (Resource resource : resources) {
					String filename = resource.getFilename();
					if (filename == null) {
						continue;
					}
					files.add(filename);
					// Only names of eight characters plus ".sql" qualify. For "20220301.sql" the
					// update is 20220301, which runs only if it is greater than the stored
					// version. A name whose first eight characters are not digits throws
					// NumberFormatException, which the outer catch turns into a log entry and
					// which stops the remaining scripts.
					if (filename.length() == 12 && // 8 NUMBER + .SQL
							filename.substring(8).equals(".sql")) {
						// Check if version is newer and run ddl
						int update = Integer.parseInt(filename.substring(0, 8));
						if (update > Integer.parseInt(versioninfo)) {
							try (Reader scriptReader = new InputStreamReader(
									resource.getInputStream(), StandardCharsets.UTF_8)) {
								runScript(connection, scriptReader, filename);
							}
							updated = true;
							// noinspection SqlResolve
							try (PreparedStatement newVersionQuery = connection.prepareStatement(
									"UPDATE step.step_misc SET VALUE='" + update + "' WHERE PKEY='DBVERSION'")) {
								newVersionQuery.executeUpdate();
							}
						}
					}
				}

				if (!updated) {
					LOG.info("... Database is up to date!");
				}
			} catch (Exception e) {
				LOG.error("could not update db schema", e);
			}
		} catch (SQLException e) {
			LOG.warn("could not determine database version", e);
		} catch (Exception e) {
			LOG.error("could not update db schema", e);
		}
	}

	private void cleanupDerby() {
		LOG.info("** Cleanup DerbyDB (This may take a while) **");

		int counter;
		int success;

		counter = 0;
		success = 0;
		// Progress and failures are logged for these tables, and their successes are counted. The
		// tables in the hidden list are compressed without logging or counting.
		List<String> tables = new ArrayList<>(Arrays.asList("elm_company",
				"elm_completion",
				"elm_detail",
				"elm_internalstate",
				"elm_lobuperson",
				"elm_notification",
				"elm_product",
				"elm_salary",
				"elm_salarydeclaration",
				"step_adminauthorities",
				"step_adminuser",
				"step_consumernotification",
				"step_maintenance",
				"step_messagetemplate",
				"step_misc",
				"step_producernotification",
				"step_rawrequest",
				"step_request",
				"step_settings",
				"step_useragent"));

		List<String> hidden = new ArrayList<>(Arrays.asList("elm_backendstate",
				"elm_complement",
				"elm_contribution",
				"elm_contributionbvg",
				"elm_contributionbvg_entry",
				"elm_dialogmessage",
				"elm_dialogmessage_paragraph",
				"elm_dialogmessage_section",
				"elm_salary_bvg",
				"elm_salary_bvg_entry",
				"elm_salary_kpv"));

		// Relies on the embedded driver loaded earlier in updateDerby; a failure to connect ends
		// the whole cleanup.
		try (Connection connection = DriverManager.getConnection("jdbc:derby:step;");) {
			for (String table : tables) {
				counter++;
				if (reindex(connection, table, tables.size(), counter, true)) {
					success++;
				}
			}
			LOG.info("... successfully reindexed " + success + " tables");
			counter = 0;
			for (String table : hidden) {
				counter++;
				reindex(connection, table, hidden.size(), counter, false);
			}
		} catch (SQLException e) {
			LOG.info("... reindexing failed!");
		}

	}

	private boolean reindex(Connection connection, String table, int size, int counter, boolean log) {
		if (log) {
			LOG.info("... reindexing " + table.toUpperCase() + " " + counter + "/" + size);
		}
		// SYSCS_COMPRESS_TABLE rebuilds the table and its indexes in schema STEP. The name is
		// upper-cased because Derby stores unquoted identifiers in upper case, and the non-zero
		// last argument selects sequential mode, which handles one index at a time.
		try (PreparedStatement statement = connection
				.prepareCall("CALL SYSCS_UTIL.SYSCS_COMPRESS_TABLE('STEP', '" + table.toUpperCase() + "', 1)")) {
			// Execute Reindexing
			statement.execute();
			return true;
		} catch (SQLException e) {
			if (log) {
				// A table that does not exist is logged only at debug level.
				if (e.getMessage().contains("because it does not exist")) {
					LOG.debug("... " + table.toUpperCase() + " not cleaned up as Table does not exist! ");
				}
				else {
					LOG.warn("... " + table.toUpperCase() + " not cleaned up! (" + e.getMessage() + ")");
				}
			}
		}
		return false;
	}

	/**
	 * Execute ddl
	 * @param conn Connection
	 * @param reader Reader
	 * @param filename name of the script, used for logging
	 */
	private boolean runScript(Connection conn, Reader reader, String filename) {
		LOG.info("... Execute File " + filename);
		String line;
		int success = 0;

		try {
			LineNumberReader lineReader = new LineNumberReader(reader);
			// Each line that is not a comment is run as one complete statement, so a statement
			// must fit on a single line.
			while ((line = lineReader.readLine()) != null) {
				Operation operation = Operation.UNKNOWN;
				String trimmedLine = line.trim();
				if (trimmedLine.length() >= 1) {// Skip Comments and empty lines
					if (!trimmedLine.startsWith("#") && !trimmedLine.startsWith("--")
							&& !trimmedLine.startsWith("//")) {
						try (Statement statement = conn.createStatement();) {
							// ; at End will cause exception
							if (trimmedLine.substring(trimmedLine.length() - 1).equals(";")) {
								trimmedLine = trimmedLine.substring(0, trimmedLine.length() - 1);
							}

							// The matching is case-sensitive, so "CREATE TABLE" stays UNKNOWN; the
							// label only changes the warning text and never what gets executed.
							if (trimmedLine.contains("create table")) {
								operation = Operation.CREATE_TABLE;
							}
							else if (trimmedLine.contains("rename table")) {
								operation = Operation.RENAME_TABLE;
							}
							else if (trimmedLine.contains("drop table")) {
								operation = Operation.DROP_TABLE;
							}
							else if (trimmedLine.contains("alter table") && line.contains("add column")) {
								operation = Operation.ADD_COLUMN;
							}
							else if (trimmedLine.contains("rename column")) {
								operation = Operation.RENAME_COLUMN;
							}
							else if (trimmedLine.contains("alter table") && line.contains("drop column")) {
								operation = Operation.DROP_COLUMN;
							}
							statement.execute(trimmedLine);
							success++;

						} catch (Exception e) {
							// An "already exists" error is taken as a statement applied by an
							// earlier run and is logged at info level; like any other failure, it
							// is not counted in success.
							if (e.getMessage().contains("already exists")) {
								LOG.info("....... already executed : " + line + "(" + e.getMessage() + ")");
							}
							else {
								LOG.warn("....... could not execute : " + operation + ": " + line + "(" + e.getMessage()
										+ ")");
							}
						}
					}
				}
			}
			// The method returns true even when statements failed; it returns false only when
			// reading the script throws an IOException.
			LOG.info("....... " + success + " sql statements have been executed");
			return true;
		} catch (IOException e) {
			LOG.error("....... could not update database schema", e);
		}
		return false;
	}

	/*
	 * *********** PROPERTIES
	 */
	private Map<String, Object> checkProperties(ConfigurableEnvironment env) {
		LOG.info("*** Environment ***");

		LOG.info("..." + " running with: " + System.getProperty("java.vendor") + " "
				+ System.getProperty("java.version") + " (" + System.getProperty("java.home") + ")");
		LOG.info("..." + " running on: " + System.getProperty("os.name") + " " + System.getProperty("os.version")
				+ " (" + System.getProperty("os.arch") + ")");

		LOG.debug("*** Properties ***");

		Map<String, Object> map = new HashMap<>();

		// Add Properties
		MutablePropertySources propertySources = env.getPropertySources();
		// Sources are walked from last to first. The first source has the highest precedence, so
		// its value for a key is put last and overwrites values from lower sources. Sources that
		// are not MapPropertySource instances are ignored.
		for (int i = (propertySources.stream().toArray().length - 1); i >= 0; i--) {
			PropertySource propertySource = (PropertySource) propertySources.stream().toArray()[i];
			if (propertySource instanceof MapPropertySource) {
				LOG.debug("** Properties :: " + propertySource.getName() + " **");
				MapPropertySource mapPropertySource = (MapPropertySource) propertySource;

				// Add Properties to map
				for (Map.Entry<String, Object> prop : mapPropertySource.getSource().entrySet()) {
					map.put(prop.getKey(), prop.getValue());
					LOG.debug(prop.getKey() + " = " + prop.getValue());
				}
				LOG.debug(BREAK);
			}
		}
		return map;
	}

}
