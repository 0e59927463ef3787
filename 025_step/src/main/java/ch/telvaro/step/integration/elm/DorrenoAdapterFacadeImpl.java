/*
 * Recovers a salary declaration that has no stored completion for the given key and password, then
 * hands the lookup to the inherited findResult. It takes the declaration id from a file in the
 * configured result directory named as the id, an underscore and the key. It then loads the
 * request stored for that id and parses its raw XML with namespace-blind XPath helpers to rebuild
 * the company, the persons, their salaries, and the monthly, yearly and correction totals. The
 * rebuilt declaration is saved through the inherited repository before the inherited lookup runs.
 * It carries one internal state, one completion holding the caller's key and password, and one
 * detail holding the raw XML.
 */
package ch.telvaro.step.integration.elm;

import ch.telvaro.step.shared.IDGenerator;
import ch.telvaro.step.shared.bi.integration.CivilStatusType;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.bi.integration.LanguageCodeType;
import ch.telvaro.step.shared.bi.integration.OperationType;
import ch.telvaro.step.shared.elm.InternalState;
import ch.telvaro.step.shared.elm.SalaryCategoryName;
import ch.telvaro.step.shared.elm.bi.SalaryDeclarationFacade;
import ch.telvaro.step.shared.elm.bi.integration.DependencyType;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationResult;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationType;
import ch.telvaro.step.shared.elm.persistence.model.Completion;
import ch.telvaro.step.shared.elm.persistence.model.Detail;
import ch.telvaro.step.shared.elm.persistence.model.Internalstate;
import ch.telvaro.step.shared.elm.persistence.model.Lobuperson;
import ch.telvaro.step.shared.elm.persistence.model.Product;
import ch.telvaro.step.shared.elm.persistence.model.Salary;
import ch.telvaro.step.shared.elm.persistence.model.Salarydeclaration;
import ch.telvaro.step.shared.elm.persistence.repository.CompletionRepository;
import ch.telvaro.step.shared.exception.NotFoundException;
import ch.telvaro.step.shared.persistence.model.RawRequest;
import ch.telvaro.step.shared.persistence.model.Request;
import ch.telvaro.step.shared.persistence.repository.RawRequestRepository;
import ch.telvaro.step.shared.persistence.repository.RequestRepository;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.math.BigDecimal;
import java.time.Instant;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;
import javax.transaction.Transactional;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Service;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Registered as the primary Spring bean for the salary declaration facade, so injection by that
 * interface picks this class over the parent it extends; findResult is the only method overridden
 * here, and it adds the recovery step in front of the parent's lookup.
 */
@Service
@Primary
public class DorrenoAdapterFacadeImpl extends SalaryDeclarationFacadeImpl implements SalaryDeclarationFacade { 

	private static final Log LOG = LogFactory.getLog(DorrenoAdapterFacadeImpl.class);

	/**
	 * Used to find the stored request for a recovered declaration id.
	 */
	@Resource
	private RequestRepository requestRepository;
	
	/**
	 * Supplies the raw XML body stored for that request.
	 */
	@Resource
	private RawRequestRepository rawRequestRepository;
	
	/**
	 * Queried first; any match on key and password skips recovery entirely.
	 */
	@Resource
	private CompletionRepository completionRepository;

	/**
	 * When true, recovered declarations start in READYFORPROCESSING, otherwise in PROCESSED; the
	 * value goes into both the declaration and its internal state.
	 */
	@Value("${await.result}")
	private boolean awaitResult;

    /**
     * Directory scanned for result files; if it is missing it is created, and recovery throws
     * NotFoundException when creation fails.
     */
    @Value("${result.filesystem.parent.xml}")
    private String parentDirectoryResults;
    
    /**
     * One XPath object shared by all three helpers; JAXP XPath objects are not thread-safe, so
     * those helpers are synchronized on this bean.
     */
    private XPath xPath;

	/**
	 * No namespace context is set on the XPath object, because every expression in this class
	 * matches elements by local-name().
	 */
	public DorrenoAdapterFacadeImpl() {
		this.xPath = XPathFactory.newInstance().newXPath();
	}

	/**
	 * Recovery runs only when no completion matches the key and password exactly.
	 * NotFoundException is thrown when the result directory cannot be created or no request is
	 * stored for the recovered id. When no file matches, it logs how to create one and still
	 * delegates.
	 */
	@Override
	@Transactional
	public GetResultIntegrationResult findResult(GetResultIntegrationType getResult, String soapRequest) throws NotFoundException {

		List<Completion> completions = completionRepository.findAllByCkeyAndPassword(getResult.getKey(), getResult.getPassword());
		if (completions.isEmpty()) {
			
			String declarationId = null;
			String filename = null;

			String key = getResult.getKey();
			String password = getResult.getPassword();

			// Recover the declaration id from a result file named DECLARATIONID_<key>

			LOG.info("Trying to recover SalaryDeclaration from Filesystem (" + parentDirectoryResults + "/DECLARATIONID_" + key + ".zip)");

            File resultDir = new File(parentDirectoryResults);
            
            if(!resultDir.exists()) {
				LOG.info("Result directory does not exist. Creating directory " + resultDir.getAbsolutePath() + " (configured with result.filesystem.parent.xml in application.properties)");
				if(!resultDir.mkdirs()) {
					LOG.error("Could not create directory. Recovery failed!");
					throw new NotFoundException();
				}
				LOG.info("Result directory created.");
					
            }
			
            
			// Every entry is checked and the last match wins; File.listFiles guarantees no order,
			// so several files for one key can yield different ids. Example: key mykey and file
			// ABC123_mykey.zip give separator 6 and childKey mykey.zip, which starts with mykey.,
			// so the id is ABC123.
			for (File child : resultDir.listFiles()) {
                String childName = child.getName();
                int separator = childName.indexOf("_");
                // indexOf takes the first underscore, so the id part never contains one while the
                // key part may; separator > 0 rejects names starting with an underscore, and a
                // null or empty key matches nothing.
                if (separator > 0 && key != null && !key.isEmpty()) {
                	String childKey = childName.substring(separator + 1);
                	// Requiring an exact match or a dot right after the key keeps key ab from
                	// matching a file for key abc.
                	if (childKey.equals(key) || childKey.startsWith(key + ".")) {
                		declarationId = childName.substring(0, separator);
                		filename = childName; 
                	}
                } 
            }

			if (declarationId != null) {
				LOG.info("Found matching Result File (" + filename + ")");

				// These defaults are saved for every field the XML parse does not reach, for
				// example when a caught parse exception stops it early.
				Date date = new Date();

				Integer dependency = DependencyType.NONE.ordinal();
				Integer testcase = 0;
				Integer partial = 0;

				String domain = DomainType.TAS.value();
				String operation = OperationType.DECLARE_SALARY.value();
				String language = LanguageCodeType.FR.value();

				Integer accountingperiod = 2021;

				Integer state;
				if (awaitResult) {
					state = InternalState.READYFORPROCESSING.toInteger();
				} else {
					state = InternalState.PROCESSED.toInteger();
				}

				String producerrequestid = "n/a";
				String distrirequestid = "n/a";

				String companyname = "n/a";
				String companycity = "n/a";
				String contractid = "n/a";

				Integer numberOfMales = 0;
				Integer numberOfFemales = 0;

				String xml = "";

				List<Lobuperson> lobupersons = new ArrayList<>();
				List<Product> products = new ArrayList<>();

				// Default Products
				Product taxableEarning = new Product();
				// Zero-amount placeholders; group strings join a kind and its periods with
				// semicolons, the same format built from the XML below, and these six stay only if
				// parsing stops before the list is rebuilt.
				taxableEarning.setGroup("TotalMonth;2000-01");
				taxableEarning.setCategory(SalaryCategoryName.TAS_TAXEARNINGS.getName());
				taxableEarning.setAmountmale(BigDecimal.ZERO);
				taxableEarning.setAmountfemale(BigDecimal.ZERO);
				products.add(taxableEarning);

				Product taxAtSource = new Product();
				taxAtSource.setGroup("TotalMonth;2000-01");
				taxAtSource.setCategory(SalaryCategoryName.TAS_TAS.getName());
				taxAtSource.setAmountmale(BigDecimal.ZERO);
				taxAtSource.setAmountfemale(BigDecimal.ZERO);
				products.add(taxAtSource);

				Product commission = new Product();
				commission.setGroup("TotalMonth;2000-01");
				commission.setCategory(SalaryCategoryName.TAS_COMMISSION.getName());
				commission.setAmountmale(BigDecimal.ZERO);
				commission.setAmountfemale(BigDecimal.ZERO);
				products.add(commission);

				Product taxableEarningYear = new Product();
				taxableEarningYear.setGroup("TotalYear;2000-01;2000-12");
				taxableEarningYear.setCategory(SalaryCategoryName.TAS_TAXEARNINGS.getName());
				taxableEarningYear.setAmountmale(BigDecimal.ZERO);
				taxableEarningYear.setAmountfemale(BigDecimal.ZERO);
				products.add(taxableEarningYear);

				Product taxAtSourceYear = new Product();
				taxAtSourceYear.setGroup("TotalYear;2000-01;2000-12");
				taxAtSourceYear.setCategory(SalaryCategoryName.TAS_TAS.getName());
				taxAtSourceYear.setAmountmale(BigDecimal.ZERO);
				taxAtSourceYear.setAmountfemale(BigDecimal.ZERO);
				products.add(taxAtSourceYear);

				Product commissionYear = new Product();
				commissionYear.setGroup("TotalYear;2000-01;2000-12");
				commissionYear.setCategory(SalaryCategoryName.TAS_COMMISSION.getName());
				commissionYear.setAmountmale(BigDecimal.ZERO);
				commissionYear.setAmountfemale(BigDecimal.ZERO);
				products.add(commissionYear);

				// Looked up by TAS domain, the recovered id as domain id and the DECLARE_SALARY
				// operation; without it there is no raw XML to rebuild from.
				Request request = requestRepository.findByDomainAndDomainIdsAndOperation(DomainType.TAS.value(),
						declarationId, OperationType.DECLARE_SALARY.value());
				if (request == null) {
					LOG.error("Original Request not found! Please contact customer to resend the SalaryDeclaration!");
					throw new NotFoundException();
				}

				// If the Original Request was found, get Recovery data from raw XML
				try {
					RawRequest rawRequest = rawRequestRepository.findFirstByRequest(request);
					rawRequest.getRawXML();
					
					xml = new String(rawRequest.getRawXML());

					DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
					// DOCTYPE declarations are rejected and XInclude and entity expansion are
					// turned off before the stored XML is parsed.
					dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
					dbf.setXIncludeAware(false);
					dbf.setExpandEntityReferences(false);
					DocumentBuilder db = dbf.newDocumentBuilder();
					InputSource is = new InputSource();
					is.setCharacterStream(new StringReader(xml));

					Document doc = db.parse(is);

					LOG.info("Original Request found in Database, trying to recover! ");

					// getValue returns the text of the first descendant with exactly this local
					// name, or null if absent; RequestID therefore does not match
					// DistributorRequestID.
					distrirequestid = getValue(doc, "DistributorRequestID");
					producerrequestid = getValue(doc, "RequestID");
					language = getValue(doc, "LanguageCode");
					// Only presence counts: any TestCase element, even an empty one, gives 1.
					testcase = getValue(doc, "TestCase") != null ? 1 : 0;
					
					// ZonedDateTime.parse needs ISO-8601 text with an offset or zone; its
					// DateTimeParseException is not among the caught exceptions and leaves the
					// method.
					date = Date.from(Instant.from(ZonedDateTime.parse(getValue(doc, "TransmissionDate"))));
					
					contractid = getValue(doc, "CustomerIdentity");
					// Replaces the 2021 default; non-numeric text throws NumberFormatException,
					// which is not caught here.
					accountingperiod = Integer.valueOf(getValue(doc, "AccountingPeriod"));

					// Name and city are searched only inside the first CompanyDescription element,
					// so same-named elements elsewhere are ignored.
					Node company = getNode(doc, "//*[local-name()='CompanyDescription']");
					companyname = getValue(company, "HR-RC-Name");
					companycity = getValue(company, "City");

					// Every Person element at any depth becomes one Lobuperson.
					NodeList persons = getNodeList(doc, "//*[local-name()='Person']");
					for (int p = 0; p < persons.getLength(); p++) {
						Node personNode = persons.item(p);
						
						Lobuperson lobuperson = new Lobuperson();
						lobuperson.setFirstname(getValue(personNode, "Firstname"));
						lobuperson.setLastname(getValue(personNode, "Lastname"));
						// Only the first character of Sex is kept; F and M are counted, and any
						// other letter is stored but counted in neither total.
						lobuperson.setSex(getValue(personNode, "Sex").charAt(0));
						
						if (lobuperson.getSex().equals('F')) {
							numberOfFemales++;
						} else if (lobuperson.getSex().equals('M')) {
							numberOfMales++;
						}
						
						// Stores the ordinal of the CivilStatusType constant matching the Status
						// text, so reordering that enum changes what saved numbers mean.
						lobuperson.setCivilstatus(CivilStatusType.fromValue(getValue(personNode, "Status")).ordinal());
						
						lobupersons.add(lobuperson);
						
						
						// The leading dot keeps the search under this person; with a bare //,
						// every person would collect all salaries in the document.
						NodeList salaries = getNodeList(personNode, ".//*[local-name()='TaxAtSourceSalary']");
						for (int s = 0; s < salaries.getLength(); s++) {
							Node salaryNode = salaries.item(s);
							
							Salary salary = new Salary();
							
							// Each salary gets group A, a zero amount and the municipality id as
							// category, and is linked both ways to its person.
							salary.setProductgroup("A");
							salary.setAmount1(BigDecimal.ZERO);
							salary.setProductcategory(getValue(salaryNode, "TaxAtSourceMunicipalityID"));
							
							salary.setPerson(lobuperson);
							lobuperson.getSalaries().add(salary);
								
						}

						
					}

					
					// Products
					products = new ArrayList<>();

					// Monthly
					Node totals = getNode(doc, "//*[local-name()='TaxAtSourceTotals']"); 

					// The product list was just replaced, so from here it holds only XML values. A
					// CurrentMonth of 2000-01 gives the group TotalMonth;2000-01.
					Node totalMonth = getNode(totals, ".//*[local-name()='TotalMonth']");
					
					StringBuilder productgroup = new StringBuilder();
					productgroup.append("TotalMonth");
					productgroup.append(";").append(getValue(totalMonth, "CurrentMonth"));

					// These monthly products reuse variables first used for yearly defaults; here
					// and below, the XML amount goes into amountfemale and amountmale is zero.
					taxableEarningYear = new Product();
					taxableEarningYear.setGroup(productgroup.toString());
					taxableEarningYear.setCategory(SalaryCategoryName.TAS_TAXEARNINGS.getName());
					taxableEarningYear.setAmountfemale(new BigDecimal(getValue(totalMonth, "TotalTaxableEarning")));
					taxableEarningYear.setAmountmale(BigDecimal.ZERO);
					products.add(taxableEarningYear);

					taxAtSourceYear = new Product();
					taxAtSourceYear.setGroup(productgroup.toString());
					taxAtSourceYear.setCategory(SalaryCategoryName.TAS_TAS.getName());
					taxAtSourceYear.setAmountfemale(new BigDecimal(getValue(totalMonth, "TotalTaxAtSource")));
					taxAtSourceYear.setAmountmale(BigDecimal.ZERO);
					products.add(taxAtSourceYear);

					commissionYear = new Product();
					commissionYear.setGroup(productgroup.toString());
					commissionYear.setCategory(SalaryCategoryName.TAS_COMMISSION.getName());
					commissionYear.setAmountfemale(new BigDecimal(getValue(totalMonth, "TotalCommission")));
					commissionYear.setAmountmale(BigDecimal.ZERO);
					products.add(commissionYear);
					
					
					// Year
					Node totalYear = getNode(totals, ".//*[local-name()='TotalYear']");

					// from and until are read as descendant elements, giving for example
					// TotalYear;2000-01;2000-12.
					productgroup = new StringBuilder();
					productgroup.append("TotalYear");
					productgroup.append(";").append(getValue(totalYear, "from"));
					productgroup.append(";").append(getValue(totalYear, "until"));

					Product totalEarnings = new Product();
					totalEarnings.setGroup(productgroup.toString());
					totalEarnings.setCategory(SalaryCategoryName.TAS_TAXEARNINGS.getName());
					totalEarnings.setAmountfemale(new BigDecimal(getValue(totalYear, "TotalTaxableEarning")));
					totalEarnings.setAmountmale(BigDecimal.ZERO);
					products.add(totalEarnings);

					Product totalTaxAtSource = new Product();
					totalTaxAtSource.setGroup(productgroup.toString());
					totalTaxAtSource.setCategory(SalaryCategoryName.TAS_TAS.getName());
					totalTaxAtSource.setAmountfemale(new BigDecimal(getValue(totalYear, "TotalTaxAtSource")));
					totalTaxAtSource.setAmountmale(BigDecimal.ZERO);
					products.add(totalTaxAtSource);

					Product totalCommission = new Product();
					totalCommission.setGroup(productgroup.toString());
					totalCommission.setCategory(SalaryCategoryName.TAS_COMMISSION.getName());
					totalCommission.setAmountfemale(new BigDecimal(getValue(totalYear, "TotalCommission")));
					totalCommission.setAmountmale(BigDecimal.ZERO);
					products.add(totalCommission);
					
					
					// Corrections
					NodeList corrections = getNodeList(totals, ".//*[local-name()='CorrectionMonth']");
					// Each CorrectionMonth adds three products with the correction categories,
					// grouped as CorrectionMonth;Month, so n corrections add 3n products after the
					// six totals.
					for (int c = 0; c < corrections.getLength(); c++) {

						Node correction = corrections.item(c);
						
						productgroup = new StringBuilder();
						productgroup.append("CorrectionMonth");
						productgroup.append(";").append(getValue(correction, "Month"));
						
						Product correctionEarnings = new Product();
						correctionEarnings.setGroup(productgroup.toString());
						correctionEarnings.setCategory(SalaryCategoryName.TAS_CORRECTION_TAXEARNINGS.getName());
						correctionEarnings.setAmountfemale(new BigDecimal(getValue(correction, "TotalTaxableEarning")));
						correctionEarnings.setAmountmale(BigDecimal.ZERO);
						products.add(correctionEarnings);

						Product correctionTaxAtSource = new Product();
						correctionTaxAtSource.setGroup(productgroup.toString());
						correctionTaxAtSource.setCategory(SalaryCategoryName.TAS_CORRECTION_TAS.getName());
						correctionTaxAtSource.setAmountfemale(new BigDecimal(getValue(correction, "TotalTaxAtSource")));
						correctionTaxAtSource.setAmountmale(BigDecimal.ZERO);
						products.add(correctionTaxAtSource);

						Product correctionCommission = new Product();
						correctionCommission.setGroup(productgroup.toString());
						correctionCommission.setCategory(SalaryCategoryName.TAS_CORRECTION_COMMISSION.getName());
						correctionCommission.setAmountfemale(new BigDecimal(getValue(correction, "TotalCommission")));
						correctionCommission.setAmountmale(BigDecimal.ZERO);
						products.add(correctionCommission);

					
					}
					
					
				} catch (ParserConfigurationException | IOException | SAXException e) {
					// Only parser setup, I/O and SAX errors are caught; the method then prints the
					// trace and saves what was gathered, with defaults for the rest.
					e.printStackTrace();
				}

				// Save Recovered Salarydeclaration with data
				Salarydeclaration salarydeclaration = new Salarydeclaration();
				
//				Recovered Data
				salarydeclaration.setDeclarationid(declarationId);
				// Creation, transmission and receive timestamps all take the one parsed
				// TransmissionDate, or the current time if parsing did not reach it.
				salarydeclaration.setCompletionunwanted(1);
				salarydeclaration.setCreationdate(date);
				salarydeclaration.setTransmissiondate(date);
				salarydeclaration.setReceivets(date);
				salarydeclaration.setDependency(dependency);

				salarydeclaration.setTestcase(testcase);
				salarydeclaration.setPartial(partial);

				salarydeclaration.setDomain(domain);
				salarydeclaration.setOperation(operation);
				salarydeclaration.setLanguage(language);

				salarydeclaration.setAccountingperiod(accountingperiod);

				salarydeclaration.setState(state);

				salarydeclaration.setProducerrequestid(producerrequestid);
				salarydeclaration.setDistrirequestid(distrirequestid);

				// Each recovery draws a fresh producer response id from the IDGenerator singleton.
				salarydeclaration.setProducerresponseid(IDGenerator.getInstance().getNextId());

				salarydeclaration.setCompanyname(companyname);
				salarydeclaration.setCompanycity(companycity);
				salarydeclaration.setContractid(contractid);

				salarydeclaration.setNumberOfMales(numberOfMales);
				salarydeclaration.setNumberOfFemales(numberOfFemales);
//				End Recovered Data
				
				Internalstate internalstate = new Internalstate();
				// One internal state, stamped now, records the same starting state as the
				// declaration.
				internalstate.setSalarydeclaration(salarydeclaration);
				internalstate.setTs(new Date());
				internalstate.setState(state);
				salarydeclaration.getInternalstates().add(internalstate);

				// Stores the caller's key and password, so a later call with the same pair is
				// found by the query above and skips recovery; the expiry date is the moment of
				// recovery.
				Completion completion = new Completion();
				completion.setSalarydeclaration(salarydeclaration);
				completion.setCkey(key);
				completion.setPassword(password);
				completion.setExpirydate(new Date());
				salarydeclaration.getCompletion().add(completion);

				Detail detail = new Detail();
				detail.setSalarydeclaration(salarydeclaration);
				// Holds the raw XML text, or an empty string if none was read.
				detail.setRawxml(xml);
				salarydeclaration.getDetails().add(detail);

				// Persons and products get their back reference, and persons their status, only
				// here after parsing, then join the declaration's collections.
				for (Lobuperson lobuperson : lobupersons) {
					lobuperson.setSalarydeclaration(salarydeclaration);
					lobuperson.setStatus(LobuPersonStatus.lobu.toInteger());
					salarydeclaration.getPersons().add(lobuperson);
				}

				for (Product product : products) {
					product.setSalarydeclaration(salarydeclaration);
					salarydeclaration.getProductcodes().add(product);
				}

				// One save of the parent; the children are not saved separately here.
				salarydeclarationRepository.save(salarydeclaration);

			} else {
				// Logs the file name an operator would create; the method still reaches the
				// inherited lookup.
				LOG.error("Recovery not possible. \nTry to create an empty File: " + parentDirectoryResults + "/DECLARATIONID_" + key + "\n(The DECLARATIONID can be provided by the Customer!)");
			}
		}

		// Runs on every path that does not throw.
		return super.findResult(getResult, soapRequest);
	}


	private synchronized String getValue(Node node, String tagname) {

        try {
            XPathExpression xPathExpression = xPath.compile(".//*[local-name()='" + tagname + "']");
            NodeList result = (NodeList) xPathExpression.evaluate(node, XPathConstants.NODESET);
			if (result.getLength() <= 0) {
				return null;
			}
            return result.item(0).getTextContent();
            
        } catch (XPathExpressionException e) {
        	e.printStackTrace();
        }
        
        
		return null;
	}

	/**
	 * Returns the first node matching the caller's expression, or null on no match or XPath error.
	 * An expression starting with // searches the whole document even from a child node, while .//
	 * stays under it.
	 */
	private synchronized Node getNode(Node node, String xpath) {
        try {
            XPathExpression xPathExpression = this.xPath.compile(xpath);
            NodeList result = (NodeList) xPathExpression.evaluate(node, XPathConstants.NODESET);
            
			if (result.getLength() <= 0) {
				return null;
			}
            
            return result.item(0);
            
        } catch (XPathExpressionException e) {
        	e.printStackTrace();
        }
		return null;
	}

	/**
	 * Returns the whole node set, with length zero when nothing matches, and null only when the
	 * expression fails.
	 */
	private synchronized NodeList getNodeList(Node node, String xpath) {
        try {
            XPathExpression xPathExpression = this.xPath.compile(xpath);
            NodeList result = (NodeList) xPathExpression.evaluate(node, XPathConstants.NODESET);
            
            return result;
            
        } catch (XPathExpressionException e) {
        	e.printStackTrace();
        }
		return null;
	}
}
