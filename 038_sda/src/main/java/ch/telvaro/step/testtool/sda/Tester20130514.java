/*
 * Command-line driver for the salary declaration consumer service: send reads the options, then
 * either declares a salary from a request file or fetches the result of an earlier declaration
 * through the given TesterImpl client. Every request and every response or fault is written as
 * UTF-8 XML into the folder id/description, or into description alone when id is null. The get
 * path reads back the declare request and response files from that same folder, so a declare run
 * must come before it. An unknown operation, missing input or unexpected error prints help or a
 * stack trace and ends the process with exit code 1.
 */
package ch.telvaro.step.testtool.sda;

import ch.dorreno.schema.sd._20130514.salarydeclaration.TaxAtSourceCustomerIdentificationConsumerType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.TaxAtSourceCustomerIdentificationType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.TaxAtSourceIdentificationType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.DeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumerservice.SalaryDeclarationConsumerFault;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumerservicetypes.ObjectFactory;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.DomainIdentificationType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.GetResultFromDeclareSalaryType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.ReducedWorkingStateMultiType;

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
 * Spring component; it holds no state between calls apart from the static logger.
 */
@Component
public class Tester20130514 {
    private static final Logger LOG = LoggerFactory.getLogger(Tester20130514.class);

    /**
     * Runs one operation chosen by the Operation option; id and description pick the output
     * folder, and client performs the actual service calls. Errors never propagate: the outer
     * catch prints them and exits the process.
     */
    public void send(final Options OPTS, final CommandLine cmd, TesterImpl client, String id, String description) {
        try {
            // GetResult only adds the renaming hint logged after a declare; it does not trigger a
            // get call.
            boolean awaitresult = false;
            if (cmd.hasOption("GetResult")) {
                awaitresult = true;
            }
            LOG.info("Starting with: " + description);
            // Stays empty when no RequestFile option is given, which makes declare show help and
            // exit.
            byte[] payload = new byte[0];

            if (cmd.hasOption("RequestFile")) {
                File requestFile = new File(cmd.getOptionValue("RequestFile"));

                try (InputStream is = new FileInputStream(requestFile)) {
                payload = new byte[(int) requestFile.length()];

                is.read(payload);
                }
            }

            if (cmd.hasOption("Operation")) {
                ObjectFactory of = new ObjectFactory();

                if (cmd.getOptionValue("Operation").equals("declare")) {
                    // An empty request file is treated the same as a missing one.
                    if (payload.length == 0) {
                        showHelp(OPTS);
                        System.exit(1);
                    } else {
                        //Read DeclareSalarConsumerType from file
                        LOG.info("Sending DeclareSalaryConsumer ...");
                        // Decoded as UTF-8, the same charset the output files are
                        // written in.
                        DeclareSalaryConsumerType declareSalaryConsumerType = Util20130514.getDeclareSalaryConsumerType(new StringReader(new String(payload, "UTF-8")));

                        // The path is id/description/DeclareSalaryConsumer_Request.xml, or
                        // description/DeclareSalaryConsumer_Request.xml when id is null; for
                        // example, id T1 and description case3 give
                        // T1/case3/DeclareSalaryConsumer_Request.xml on Unix. The folder must
                        // already exist, because FileOutputStream does not create directories. The
                        // request is saved before sending so that the get branch can read it
                        // later.
                        OutputStreamWriter requestFile = new OutputStreamWriter(new FileOutputStream((id == null ? "" : id + File.separator) + description + File.separator
                                + "DeclareSalaryConsumer_Request.xml"), "UTF-8");
                        Util20130514.writeJaxbElement(requestFile, of.createDeclareSalaryConsumer(declareSalaryConsumerType));
                        requestFile.close();

                        // Opened before the call so that a fault can be written into the same
                        // file; the finally block closes it on every outcome.
                        OutputStreamWriter responseFile = new OutputStreamWriter(new FileOutputStream((id == null ? "" : id + File.separator) + description + File.separator
                                + "DeclareSalaryConsumer_Response.xml"), "UTF-8");
                        try {
                            DeclareSalaryConsumerResponseType responseType = client.declareSalaryConsumer20130514(declareSalaryConsumerType);
                            Util20130514.writeJaxbElement(responseFile, of.createDeclareSalaryConsumerResponse(responseType));

                            // A null tax-at-source state means the response carries no
                            // tax-at-source job, so no renaming hint is logged.
                            ReducedWorkingStateMultiType taxAtSource = responseType.getJobState().getTaxAtSource();

                            if (taxAtSource != null) {
                                if (awaitresult) {
                                    LOG.info("** Testcase needs GetResult File ******************************");
                                    LOG.info("Rename the GetResult File from Test-Description to the name:");
                                    // Both names are the DeclarationID, an underscore and the
                                    // credentials key; for example, declaration D42 and key K7
                                    // give D42_K7.xml and D42_K7.zip.
                                    LOG.info(declareSalaryConsumerType.getDistributorRequestContext().getDeclarationID() + "_"
                                            + taxAtSource.getSuccess().getResult().getCredentials().getKey() + ".xml");
                                    LOG.info("Zip the renamed File in a Zip Archive named:");
                                    LOG.info(declareSalaryConsumerType.getDistributorRequestContext().getDeclarationID() + "_"
                                            + taxAtSource.getSuccess().getResult().getCredentials().getKey() + ".zip");
                                    LOG.info("***************************************************************");
                                }
                            }
                        } catch (Exception e) {
                            // SOAP faults are saved as their DOM fault element and declared
                            // service faults as JAXB fault elements, so the response file still
                            // records the outcome. Anything else is rethrown to the outer handler
                            // after the finally block has closed the file.
                            if (e instanceof SOAPFaultException) {
                                Util20130514.writeElement(responseFile, ((SOAPFaultException) e).getFault());
                            } else if (e instanceof SalaryDeclarationConsumerFault) {
                                Util20130514.writeJaxbElement(responseFile, of.createSalaryDeclarationConsumerFault(((SalaryDeclarationConsumerFault) e).getFaultInfo()));
                            } else {
                                throw e;
                            }

                        } finally {
                            LOG.info("Done");
                            responseFile.close();
                        }
                    }
                } else if (cmd.getOptionValue("Operation").equals("get")) {
                    // Builds the result request only from the files of an earlier declare in the
                    // same folder; RequestFile is not read here.
                    LOG.info("Sending GetResultFromDeclareSalaryConsumer ...");

                    GetResultFromDeclareSalaryConsumerType request = new GetResultFromDeclareSalaryConsumerType();

                    Unmarshaller unmarshaller = Util20130514.getUnmarshaller();

                    //Read old Declare Request from disk
                    File declareRequest = new File((id == null ? "" : id + File.separator) + description + File.separator + "DeclareSalaryConsumer_Request.xml");
                    // A missing file stops the run through the outer catch, which prints the
                    // exception and exits with status 1.
                    if (!declareRequest.exists()) {
                        throw new IllegalArgumentException("could not find file " + declareRequest.getAbsolutePath());
                    }
                    // Unchecked cast: the file must hold the root element written by the declare
                    // branch.
                    DeclareSalaryConsumerType declareSalaryConsumerType = ((JAXBElement<DeclareSalaryConsumerType>) unmarshaller.unmarshal(declareRequest)).getValue();

                    //Read old Declare Response from disk
                    File declareResponse = new File((id == null ? "" : id + File.separator) + description + File.separator + "DeclareSalaryConsumer_Response.xml");
                    if (!declareResponse.exists()) {
                        throw new IllegalArgumentException("could not find file " + declareResponse.getAbsolutePath());
                    }

                    // This must be a successful declare response, because its tax-at-source
                    // credentials are read below.
                    DeclareSalaryConsumerResponseType declareSalaryConsumerResponseType = ((JAXBElement<DeclareSalaryConsumerResponseType>) unmarshaller.unmarshal(declareResponse))
                            .getValue();

                    // The distributor context is copied unchanged from the stored declare request.
                    request.setDistributorRequestContext(declareSalaryConsumerType.getDistributorRequestContext());

                    GetResultFromDeclareSalaryType getResultFromDeclareSalaryType = new GetResultFromDeclareSalaryType();
                    DomainIdentificationType domainIdentificationType = new DomainIdentificationType();
                    TaxAtSourceIdentificationType taxAtSourceIdentification = new TaxAtSourceIdentificationType();

                    TaxAtSourceCustomerIdentificationConsumerType institution = new TaxAtSourceCustomerIdentificationConsumerType();
                    // Only the first tax-at-source institution of the declaring company is used;
                    // canton, customer identity and payroll unit are all copied from it.
                    institution.setCantonID(declareSalaryConsumerType.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getTaxAtSource().get(0).getCantonID());
                    institution.setCustomerIdentity(declareSalaryConsumerType.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getTaxAtSource().get(0)
                            .getCustomerIdentity());
                    institution.setPayrollUnit(declareSalaryConsumerType.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getTaxAtSource().get(0).getPayrollUnit());

                    taxAtSourceIdentification.setInstitution(institution);
                    // add key and password
                    taxAtSourceIdentification.setKey(declareSalaryConsumerResponseType.getJobState().getTaxAtSource().getSuccess().getResult().getCredentials().getKey());
                    taxAtSourceIdentification.setPassword(declareSalaryConsumerResponseType.getJobState().getTaxAtSource().getSuccess().getResult().getCredentials().getPassword());

                    domainIdentificationType.setTaxAtSourceIdentification(taxAtSourceIdentification);
                    getResultFromDeclareSalaryType.setDomain(domainIdentificationType);

                    // set Request Context
                    getResultFromDeclareSalaryType.setRequestContext(declareSalaryConsumerType.getDeclareSalary().getRequestContext());
                    // set getResultFromDeclareSalaryType
                    request.setGetResultFromDeclareSalary(getResultFromDeclareSalaryType);

                    // Written before the call, like the declare request; running get again in the
                    // same folder overwrites both files.
                    OutputStreamWriter requestFile = new OutputStreamWriter(new FileOutputStream((id == null ? "" : id + File.separator) + description + File.separator
                            + "GetResultFromDeclareSalaryConsumerType_Request.xml"), "UTF-8");
                    Util20130514.writeJaxbElement(requestFile, of.createGetResultFromDeclareSalaryConsumer(request));
                    requestFile.close();

                    OutputStreamWriter responseFile = new OutputStreamWriter(new FileOutputStream((id == null ? "" : id + File.separator) + description + File.separator
                            + "GetResultFromDeclareSalaryConsumerType_Response.xml"), "UTF-8");
                    try {
                        GetResultFromDeclareSalaryConsumerResponseType responseType = client.getResultConsumer20130514(request);
                        Util20130514.writeJaxbElement(responseFile, of.createGetResultFromDeclareSalaryConsumerResponse(responseType));
                    } catch (Exception e) {
                        // Same fault handling as in the declare branch.
                        if (e instanceof SOAPFaultException) {
                            Util20130514.writeElement(responseFile, ((SOAPFaultException) e).getFault());
                        } else if (e instanceof SalaryDeclarationConsumerFault) {
                            Util20130514.writeJaxbElement(responseFile, of.createSalaryDeclarationConsumerFault(((SalaryDeclarationConsumerFault) e).getFaultInfo()));
                        } else {
                            throw e;
                        }

                    } finally {
                        LOG.info("Done");
                        responseFile.close();
                    }
                } else {
                    // An Operation value other than declare or get is treated like a missing
                    // option.
                    showHelp(OPTS);
                    System.exit(1);
                }
            } else {
                showHelp(OPTS);
                System.exit(1);
            }

        } catch (Exception e) {
            // Every failure ends here, including IOExceptions from file handling and rethrown
            // client errors, and terminates the whole JVM with status 1.
            e.printStackTrace();
            System.exit(1);
        }
    }

    /**
     * Prints commons-cli usage for all options, with Tester as the command name.
     */
    private static void showHelp(final Options OPTS) {
        HelpFormatter formatter = new HelpFormatter();
        formatter.printHelp("Tester", OPTS);

    }
}
