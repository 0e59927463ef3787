/*
 * Sends one salary declaration test operation to a consumer service through TesterImpl and records
 * each exchange as UTF-8 XML files, for the 20200220 schema. The "declare" operation parses a
 * request file, saves the request, calls the service and saves either the response or the returned
 * fault. The "get" operation reads those two saved files back from the same test case directory.
 * It builds a result request from the declaration's institution data and the credentials in the
 * saved response, then saves that request and its response or fault. So "get" can only run after
 * "declare" has run for the same suite and case, and any uncaught failure ends the process with
 * exit code 1.
 */
package ch.telvaro.step.testtool.sda;

import ch.dorreno.schema.common._20200220.common.CantonAddressType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.PersonType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.TaxAtSourceCustomerIdentificationConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.TaxAtSourceCustomerIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.TaxAtSourceIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.TaxCustomerIdentificationConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.TaxIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumerservice.SalaryDeclarationConsumerFault;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumerservicetypes.ObjectFactory;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.DomainIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.GetResultFromDeclareSalaryType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.ReducedWorkingStateMultiType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.Unmarshaller;
import javax.xml.ws.soap.SOAPFaultException;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Options;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean so TesterApplication can inject it and pick it when the configured
 * version is ELM_20200220.
 */
@Component
public class Tester20200220
{
	private static final Logger LOG = LoggerFactory.getLogger(Tester20200220.class);	

	/**
	 * OPTS is only used to print help; testSuite may be null, and the directory
	 * "[testSuite/]testCase" must already exist because every output file is opened inside it.
	 */
	public void send(Options OPTS, CommandLine cmd, TesterImpl tester, String testSuite, String testCase)
	{
		try
		{
			// The GetResult flag only changes logging after a successful declare; it does not
			// trigger the get operation.
			boolean awaitresult = false;
			if (cmd.hasOption("GetResult"))
			{
				awaitresult = true;
			}
			
			// Without RequestFile the payload stays empty, which makes the declare operation print
			// help and exit.
			byte[] payload = new byte[0];
			if (cmd.hasOption("RequestFile"))
			{
				File requestFile = new File(cmd.getOptionValue("RequestFile"));
				try (InputStream is = new FileInputStream(requestFile))
				{
					// The buffer is sized from the file length cast to int, and the whole file is
					// read into it in a single read call.
					payload = new byte[(int) requestFile.length()];
					is.read(payload);
				}
			}
			
			if (cmd.hasOption("Operation"))
			{
				// The factory wraps the service types in JAXBElements so they can be written as
				// root XML elements.
				ObjectFactory of = new ObjectFactory();
				if (cmd.getOptionValue("Operation").equals("declare"))
				{
					if (payload.length == 0)
					{
						showHelp(OPTS);
						System.exit(1);
					} else
					{
						LOG.info("Sending DeclareSalaryConsumer ...");

						// The payload is decoded as UTF-8 text before it is parsed into the
						// request object.
						DeclareSalaryConsumerType declareSalaryConsumerType = Util20200220.getDeclareSalaryConsumerType(new StringReader(new String(payload, "UTF-8")));
						// The request is saved before the service call, so it is kept even if the
						// call fails; the get operation later reads this exact file back.
						OutputStreamWriter requestFile = new OutputStreamWriter(new FileOutputStream(((testSuite == null ? "" : testSuite + File.separator) + testCase + File.separator + "DeclareSalaryConsumer_Request.xml")), "UTF-8");
						Util20200220.writeJaxbElement(requestFile, of.createDeclareSalaryConsumer(declareSalaryConsumerType));
						requestFile.close();
						// The response file is opened before the call so that a fault can be
						// written into it instead of a normal response.
						OutputStreamWriter responseFile = new OutputStreamWriter(new FileOutputStream(((testSuite == null ? "" : testSuite + File.separator) + testCase + File.separator + "DeclareSalaryConsumer_Response.xml")), "UTF-8");
						try
						{
							DeclareSalaryConsumerResponseType responseType = tester.declareSalaryConsumer20200220(declareSalaryConsumerType);
							Util20200220.writeJaxbElement(responseFile, of.createDeclareSalaryConsumerResponse(responseType));
							// Only the tax-at-source part of the job state decides whether the
							// GetResult instructions are logged.
							ReducedWorkingStateMultiType taxAtSource = responseType.getJobState().getTaxAtSource();
							if (taxAtSource != null && awaitresult == true)
							{
								LOG.info("** Testcase needs GetResult File ******************************");
								LOG.info("Rename the GetResult File from Test-Description to the name:");
								// The expected name is the declaration ID, an underscore and the
								// credentials key; for example, ID "D1" and key "K9" give
								// D1_K9.xml and then D1_K9.zip.
								LOG.info(declareSalaryConsumerType.getDistributorRequestContext().getDeclarationID() + "_" + taxAtSource.getSuccess().getResult().getCredentials().getKey() + ".xml");
								LOG.info("Zip the renamed File in a Zip Archive named:");
								LOG.info(declareSalaryConsumerType.getDistributorRequestContext().getDeclarationID() + "_" + taxAtSource.getSuccess().getResult().getCredentials().getKey() + ".zip");
								LOG.info("***************************************************************");
							}
						} catch (Exception e)
						{
							// A SOAP fault is saved as its raw fault element and a typed service
							// fault as its fault info, and both count as a finished test case; any
							// other exception is rethrown to the outer handler.
							if (e instanceof SOAPFaultException)
							{
								Util20200220.writeElement(responseFile, ((SOAPFaultException) e).getFault());

							} else if (e instanceof SalaryDeclarationConsumerFault)
							{
								Util20200220.writeJaxbElement(responseFile, of.createSalaryDeclarationConsumerFault(((SalaryDeclarationConsumerFault) e).getFaultInfo()));
							} else
							{
								throw e;
							}
						} finally
						{
							// Runs on success, on a saved fault and on a rethrow, so the response
							// file is always closed.
							LOG.info("Done");
							responseFile.close();
						}
					}
				} else if (cmd.getOptionValue("Operation").equals("get"))
				{
					// The get request is built entirely from the files that a previous declare run
					// saved in this test case directory.
					LOG.info("Sending GetResultFromDeclareSalaryConsumer ...");

					GetResultFromDeclareSalaryConsumerType request = new GetResultFromDeclareSalaryConsumerType();

					Unmarshaller unmarshaller = Util20200220.getUnmarshaller();

					File declareRequest = new File(((testSuite == null ? "" : testSuite + File.separator) + testCase + File.separator + "DeclareSalaryConsumer_Request.xml"));
					// A missing file becomes an IllegalArgumentException, which the outer handler
					// turns into exit code 1.
					if (!declareRequest.exists())
					{
						throw new IllegalArgumentException("could not find file " + declareRequest.getAbsolutePath());
					}
					// The cast assumes the saved file's root element holds a
					// DeclareSalaryConsumerType, as written by the declare branch.
					JAXBElement<DeclareSalaryConsumerType> responseElement = (JAXBElement<DeclareSalaryConsumerType>) unmarshaller.unmarshal(declareRequest);
					DeclareSalaryConsumerType declareSalaryConsumerType = responseElement.getValue();
					File declareResponse = new File(((testSuite == null ? "" : testSuite + File.separator) + testCase + File.separator + "DeclareSalaryConsumer_Response.xml"));
					if (!declareResponse.exists())
					{
						throw new IllegalArgumentException("could not find file " + declareResponse.getAbsolutePath());
					}
					JAXBElement<DeclareSalaryConsumerResponseType> responseType = (JAXBElement<DeclareSalaryConsumerResponseType>) unmarshaller.unmarshal(declareResponse);

					DeclareSalaryConsumerResponseType declareSalaryConsumerResponseType = responseType.getValue();
					// The same distributor context as the original declaration is reused, so the
					// request refers to the same declaration.
					request.setDistributorRequestContext(declareSalaryConsumerType.getDistributorRequestContext());
					GetResultFromDeclareSalaryType getResultFromDeclareSalaryType = new GetResultFromDeclareSalaryType();
					DomainIdentificationType domainIdentificationType = new DomainIdentificationType();

					// Only the first non-null domain is used, checked in the order tax-at-source,
					// tax, then cross-border; if none is set, the domain stays empty.
					if (declareSalaryConsumerResponseType.getJobState().getTaxAtSource() != null)
					{

						TaxAtSourceIdentificationType taxAtSourceIdentification = new TaxAtSourceIdentificationType();
						TaxAtSourceCustomerIdentificationConsumerType institution = new TaxAtSourceCustomerIdentificationConsumerType();
						// Canton, customer identity and payroll unit come from the first
						// tax-at-source institution of the declaring company.
						institution.setCantonID(declareSalaryConsumerType.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getTaxAtSource().get(0).getCantonID());
						institution.setCustomerIdentity(declareSalaryConsumerType.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getTaxAtSource().get(0).getCustomerIdentity());
						institution.setPayrollUnit(declareSalaryConsumerType.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getTaxAtSource().get(0).getPayrollUnit());
						taxAtSourceIdentification.setInstitution(institution);
						taxAtSourceIdentification.setKey(declareSalaryConsumerResponseType.getJobState().getTaxAtSource().getSuccess().getResult().getCredentials().getKey());
						taxAtSourceIdentification.setPassword(declareSalaryConsumerResponseType.getJobState().getTaxAtSource().getSuccess().getResult().getCredentials().getPassword());
						domainIdentificationType.setTaxAtSourceIdentification(taxAtSourceIdentification);
					} else if (declareSalaryConsumerResponseType.getJobState().getTax() != null)
					{
						TaxIdentificationType taxIdentification = new TaxIdentificationType(); 
						// The canton comes from the first staff person's residence canton,
						// converted through its string value into CantonAddressType.
						TaxCustomerIdentificationConsumerType taxInstitution = new TaxCustomerIdentificationConsumerType();
						// Person Tax Stuff ...
						taxInstitution.setCantonID(CantonAddressType.fromValue(declareSalaryConsumerType.getDeclareSalary().getSalaryDeclaration().getCompany().getStaff().getPerson().get(0).getParticulars().getResidenceCanton().value()));
						taxIdentification.setInstitution(taxInstitution);
						taxIdentification.setKey(declareSalaryConsumerResponseType.getJobState().getTax().getSuccess().getResult().getCredentials().getKey());
						taxIdentification.setPassword(declareSalaryConsumerResponseType.getJobState().getTax().getSuccess().getResult().getCredentials().getPassword());
						domainIdentificationType.setTaxIdentification(taxIdentification);

					} else if (declareSalaryConsumerResponseType.getJobState().getTaxCrossborder() != null)
					{
						TaxAtSourceIdentificationType taxCrossborderIdentification = new TaxAtSourceIdentificationType(); 
						TaxAtSourceCustomerIdentificationConsumerType taxCrossborderInstitution = new TaxAtSourceCustomerIdentificationConsumerType();
						
						// The cross-border identification reuses the tax-at-source types, filled
						// from the first cross-border institution.
						taxCrossborderInstitution.setCantonID(declareSalaryConsumerType.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getTaxCrossborder().get(0).getCantonID());
						taxCrossborderInstitution.setCustomerIdentity(declareSalaryConsumerType.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getTaxCrossborder().get(0).getCustomerIdentity());
						taxCrossborderInstitution.setPayrollUnit(declareSalaryConsumerType.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getTaxCrossborder().get(0).getPayrollUnit());
						
						taxCrossborderIdentification.setInstitution(taxCrossborderInstitution);
						taxCrossborderIdentification.setKey(declareSalaryConsumerResponseType.getJobState().getTaxCrossborder().getSuccess().getResult().getCredentials().getKey());
						taxCrossborderIdentification.setPassword(declareSalaryConsumerResponseType.getJobState().getTaxCrossborder().getSuccess().getResult().getCredentials().getPassword());
						domainIdentificationType.setTaxCrossborderIdentification(taxCrossborderIdentification);
					}

					getResultFromDeclareSalaryType.setDomain(domainIdentificationType);
					// The request context is copied from the original declaration rather than
					// created anew.
					getResultFromDeclareSalaryType.setRequestContext(declareSalaryConsumerType.getDeclareSalary().getRequestContext());
					request.setGetResultFromDeclareSalary(getResultFromDeclareSalaryType);
					// These file names keep the "Type" suffix, unlike the declare files.
					OutputStreamWriter requestFile = new OutputStreamWriter(new FileOutputStream((testSuite == null ? "" : testSuite + File.separator) + testCase + File.separator + "GetResultFromDeclareSalaryConsumerType_Request.xml"), "UTF-8");
					Util20200220.writeJaxbElement(requestFile, of.createGetResultFromDeclareSalaryConsumer(request));
					requestFile.close();
					OutputStreamWriter responseFile = new OutputStreamWriter(new FileOutputStream(((testSuite == null ? "" : testSuite + File.separator) + testCase + File.separator + "GetResultFromDeclareSalaryConsumerType_Response.xml")), "UTF-8");
					try
					{
						GetResultFromDeclareSalaryConsumerResponseType responseType2 = tester.getResultConsumer20200220(request);
						Util20200220.writeJaxbElement(responseFile, of.createGetResultFromDeclareSalaryConsumerResponse(responseType2));
					} catch (Exception e)
					{
						// Faults are saved exactly as in the declare operation.
						if (e instanceof SOAPFaultException)
						{
							Util20200220.writeElement(responseFile, ((SOAPFaultException) e).getFault());

						} else if (e instanceof SalaryDeclarationConsumerFault)
						{
							Util20200220.writeJaxbElement(responseFile, of.createSalaryDeclarationConsumerFault(((SalaryDeclarationConsumerFault) e).getFaultInfo()));
						} else
						{
							throw e;
						}
					} finally
					{
						LOG.info("Done");
						responseFile.close();
					}
				} else
				{
					showHelp(OPTS);
					System.exit(1);
				}
			} else
			{
				showHelp(OPTS);
				System.exit(1);
			}
		} catch (Exception e)
		{
			// Any failure here, including a rethrown service exception, prints the stack trace and
			// exits with code 1.
			e.printStackTrace();
			System.exit(1);
		}
	}
	
	/**
	 * Prints the usage for all registered options under the program name "Tester".
	 */
	private static void showHelp(Options OPTS)
	{
		HelpFormatter formatter = new HelpFormatter();
		formatter.printHelp("Tester", OPTS);
	}
}
