/*
 * Entry point of the Spring Boot command line tester: it parses options, prepares the test
 * directories and logging, loads a properties configuration and hands the run to the tester for
 * the configured schema version. The directories must be created before the log appenders start,
 * because the log files are written inside them. The configuration must be loaded before
 * TesterImpl is built, since TesterImpl reports the version that selects the injected tester. Help
 * is shown with exit code 0 for -h or a missing TestCase, and with exit code 1 for a parse error.
 */
package ch.telvaro.step.testtool.sda;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.PatternLayout;
import ch.qos.logback.core.ConsoleAppender;
import ch.qos.logback.core.FileAppender;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import javax.annotation.Resource;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;
import org.apache.commons.cli.PosixParser;
import org.slf4j.LoggerFactory;
import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * The Class TesterApplication.
 * 
 */
@SpringBootApplication
public class TesterApplication implements CommandLineRunner
{

	/**
	 * This shared option set is also passed to the testers so they can print the same help.
	 */
	private static final Options OPTS;
	/**
	 * Set once in run and passed to the selected tester.
	 */
	private static CommandLine cmd = null;
	/**
	 * A single layout is shared by the console and both file appenders.
	 */
	private static final PatternLayout LAYOUT;
	static
	{
		// Initialize Options	
		OPTS = new Options();
		OPTS.addOption(new Option("h", false, "show help"));
		OPTS.addOption(new Option("v", false, "verbose output"));
		OPTS.addOption(new Option("Config", true, "Config-File, default to Config.xml"));

		OPTS.addOption(new Option("Operation", true, "[declare|get]"));
		OPTS.addOption(new Option("TestSuite", true, "Name of the test run"));
		OPTS.addOption(new Option("TestCase", true, "Name of the test case"));
		OPTS.addOption(new Option("RequestFile", true, "Path and filename of the DeclareSalaryConsumer.xml to use"));
		OPTS.addOption(new Option("GetResult", false, "Has the Result File to be provided"));
		LAYOUT = new PatternLayout();
		// The pattern is date, thread, level padded to five characters, logger name, then the
		// message.
		LAYOUT.setPattern("%d [%t] %-5p %c - %m%n");
	}

	public static void main(String[] args)
	{
		SpringApplication.run(TesterApplication.class, args);
	}

	/**
	 * Both testers are injected, and each run uses only the one that matches the configured
	 * version.
	 */
	@Resource
	private Tester20130514 tester20130514;
	
	@Resource
	private Tester20200220 tester20200220;
	
	/* (non-Javadoc)
	 * @see org.springframework.boot.CommandLineRunner#run(java.lang.String[])
	 */
	@Override
	public void run(String... args) throws IOException
	{
		CommandLineParser parser = new PosixParser();
		// Parse option
		try
		{
			cmd = parser.parse(OPTS, args);
		} catch (ParseException e)
		{
			// An unparsable command line prints help and exits with code 1 before any directory or
			// log file is created.
			showHelp();
			System.exit(1);
		}

		if (cmd.hasOption("h"))
		{
			showHelp();
			System.exit(0);
		}
		// A missing TestCase prints help but exits with code 0, the same as -h.
		if (!cmd.hasOption("TestCase"))
		{
			showHelp();
			System.exit(0);
		}
		String testSuite = cmd.getOptionValue("TestSuite");
		String testCase = cmd.getOptionValue("TestCase");
		// An empty TestSuite is treated like a missing one, so no path below is rooted at
		// File.separator.
		if (testSuite != null && testSuite.length() == 0)
		{
			testSuite = null;
		}
		// The suite directory is created before the case directory nested inside it.
		if (testSuite != null && testSuite.length() > 0)
		{
			File testSuiteDir = new File(testSuite);
			if (!testSuiteDir.exists() && !testSuiteDir.mkdirs())
			{
				throw new IllegalArgumentException("could not create dir " + testSuiteDir);
			}
		}

		// For example, TestSuite "S1" and TestCase "C1" give S1/C1; without a suite the result is
		// C1, relative to the working directory.
		File testCaseDir = new File((testSuite == null ? "" : testSuite + File.separator) + testCase);
		if (!testCaseDir.exists() && !testCaseDir.mkdirs())
		{
			throw new IOException("could not create dir " + testCaseDir);
		}

		// Setup Logging
		Logger root = (Logger) LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME);
		root.setLevel(Level.INFO);
		LAYOUT.setContext(root.getLoggerContext());
		// The layout needs the logger context set before it is started.
		LAYOUT.start();
		ConsoleAppender consoleAppender = new ConsoleAppender();
		// Each appender gets the root logger's context.
		consoleAppender.setContext(root.getLoggerContext());
		consoleAppender.setLayout(LAYOUT);
		consoleAppender.start();
		FileAppender suiteAppender = null;
		if (testSuite != null)
		{
			suiteAppender = new FileAppender();
			suiteAppender.setContext(root.getLoggerContext());
			suiteAppender.setLayout(LAYOUT);
			// For suite "S1" this writes S1/S1.log, which collects the logs of every case in the
			// suite.
			suiteAppender.setFile(testSuite + File.separator + testSuite + ".log");
			suiteAppender.setAppend(true);
			suiteAppender.start();
		}

		FileAppender caseAppender = new FileAppender();
		caseAppender.setContext(root.getLoggerContext());
		caseAppender.setLayout(LAYOUT);
		// For suite "S1" and case "C1" this writes S1/C1/C1.log; appending keeps the output of
		// repeated runs.
		caseAppender.setFile((testSuite == null ? "" : testSuite + File.separator) + testCase + File.separator + testCase + ".log");
		caseAppender.setAppend(true);
		caseAppender.start();
		root.addAppender(consoleAppender);
		if (suiteAppender != null)
		{
			root.addAppender(suiteAppender);
		}
		root.addAppender(caseAppender);
	
		// Provide Config
		Properties config = new Properties();
		try
		{
			// The file must use the XML properties format; without the Config option, Config.xml
			// is read from the working directory.
			if (cmd.hasOption("Config"))
			{
				config.loadFromXML(new FileInputStream(cmd.getOptionValue("Config")));
			} else
			{
				config.loadFromXML(new FileInputStream("./Config.xml"));
			}
		} catch (IOException e)
		{
			e.printStackTrace();
			System.exit(1);
		}
	
		TesterImpl tester = new TesterImpl(config);

		//Find the correct schema
		switch (tester.getDorrenoVersion())
		{
			case ELM_20200220:
				tester20200220.send(OPTS, cmd, tester, testSuite, testCase);
				break;
			case ELM_20130514:
				tester20130514.send(OPTS, cmd, tester, testSuite, testCase);
				break;
			// For any other version nothing is sent, and run returns normally.
			default:
				break;
		}
	}
	
	private static void showHelp()
	{
		HelpFormatter formatter = new HelpFormatter();
		formatter.printHelp("Tester", OPTS);
	}
}
