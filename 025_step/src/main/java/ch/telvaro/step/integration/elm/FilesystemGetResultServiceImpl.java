/*
 * Answers result requests for a salary declaration by combining its stored state with result
 * archives placed in a directory. getResult branches on the declaration's last internal state.
 * Processed tax-at-source declarations replay a raw result stored on a detail, and other processed
 * ones go to the superclass. Ready declarations of domain TAX or TAC are marked processed with an
 * empty staff result. Otherwise a ZIP named after the declaration ID and access key is searched
 * for, and its XML is validated, transformed by a version-specific stylesheet, unmarshalled and
 * mapped. The private map methods convert the sda JAXB tree into the shared bi types, each handled
 * archive is moved to a sent, failed or undeliverable directory, and a missing result yields a
 * Processing answer with an expected date.
 */
package ch.telvaro.step.integration.elm;

import ch.telvaro.step.integration.elm.bi.GetResultService;
import ch.telvaro.step.integration.elm.bi.SalaryDeclarationService;
import ch.telvaro.step.integration.elm.persistence.model.Detail;
import ch.telvaro.step.integration.elm.persistence.model.Internalstate;
import ch.telvaro.step.integration.elm.persistence.model.Salarydeclaration;
import ch.telvaro.step.integration.elm.service.GetResultServiceImpl;
import ch.telvaro.step.integration.sda.GetResultPersonType;
import ch.telvaro.step.integration.sda.TaxAtSourceQuittanceType;
import ch.telvaro.step.integration.sda.TaxAtSourceResultType;
import ch.telvaro.step.integration.util.XMLValidator;
import ch.telvaro.step.shared.bi.integration.CivilStatusType;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.bi.integration.EmptyType;
import ch.telvaro.step.shared.bi.integration.LanguageCodeType;
import ch.telvaro.step.shared.bi.integration.NotificationType;
import ch.telvaro.step.shared.bi.integration.NotificationsType;
import ch.telvaro.step.shared.bi.integration.QualityLevelType;
import ch.telvaro.step.shared.bi.integration.SexType;
import ch.telvaro.step.shared.controller.MessageControllerService;
import ch.telvaro.step.shared.elm.InternalState;
import ch.telvaro.step.shared.elm.SalaryCategory;
import ch.telvaro.step.shared.elm.SalaryGroup;
import ch.telvaro.step.shared.elm.bi.integration.CategoryType;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegration;
import ch.telvaro.step.shared.elm.bi.integration.GetResultStaff;
import ch.telvaro.step.shared.elm.bi.integration.GroupType;
import ch.telvaro.step.shared.elm.bi.integration.ProductsType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationInternal;
import ch.telvaro.step.shared.elm.bi.integration.TaxAtSourceCategoryType;
import ch.telvaro.step.shared.elm.bi.integration.TaxAtSourceCorrectionType;
import ch.telvaro.step.shared.elm.exception.CompletionExpiredException;
import ch.telvaro.step.shared.elm.jaxb.XMLUtils;
import ch.telvaro.step.shared.exception.NotFoundException;
import ch.telvaro.step.shared.util.DatePattern;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.annotation.Resource;
import javax.jws.WebParam;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Primary;
import org.springframework.core.io.ResourceLoader;
import org.springframework.stereotype.Service;

/**
 * Extends for retrieve resultfile from ZIP-File in filesystem
 */
@Service
@Primary
public class FilesystemGetResultServiceImpl extends GetResultServiceImpl implements GetResultService {

  private static final Logger LOG = LoggerFactory.getLogger(FilesystemGetResultServiceImpl.class);
  /**
   * Created once and shared; each request compiles its own Transformer from it, so no Transformer
   * is shared between calls.
   */
  private static final TransformerFactory TRANSFORMER_FACTORY = TransformerFactory.newInstance();

  @Resource
  private SalaryDeclarationService salaryDeclarationService;

  @Resource
  private ResourceLoader resourceLoader;

  @Resource
  private MessageControllerService messageController;

  /**
   * Hours added to the current time to estimate when a pending result will be available; the
   * estimate is then moved off weekends.
   */
  @Value("${processing.default.hours}")
  private int expectedHours;

  /**
   * When false, processed tax-at-source declarations go to the superclass, and no Processing
   * answer is built when nothing is found.
   */
  @Value("${await.result}")
  private boolean awaitResult;

  /**
   * When true, processed tax-at-source declarations skip the stored raw result and are answered by
   * the superclass.
   */
  @Value("${commune.splitting}")
  private boolean communeSplitting;

  /**
   * With this flag on, a declaration whose testcase value is 1 is answered by the superclass
   * instead of getting a Processing answer.
   */
  @Value("${testcase.auto.quittance}")
  private boolean autoTestcaseQuittance;


  /**
   * Directory scanned for incoming result archives; getResult creates it when it is missing.
   */
  @Value("${result.filesystem.parent.xml}")
  private String parentDirectoryResults;

  /**
   * Destination for archives that were imported successfully.
   */
  @Value("${sent.filesystem.parent.xml}")
  private String parentDirectorySent;

  /**
   * Destination for archives whose reading, transformation or unmarshalling threw an IOException,
   * TransformerException or JAXBException.
   */
  @Value("${undeliverable.filesystem.parent.xml}")
  private String parentDirectoryUndeliverable;

  /**
   * Destination for archives that contain no entry named after the declaration ID and access key.
   */
  @Value("${failed.filesystem.parent.xml}")
  private String parentDirectoryFailed;


  /**
   * The result is decided in order: a processed declaration returns a stored or superclass result,
   * any state but ready-for-processing throws NotFoundException, TAX and TAC get an empty staff
   * result, and the rest searches the result directory. If that search yields no error and no
   * staff while results are awaited, a dated Processing answer is returned.
   */
  @Override
  public GetResultIntegration getResult(@WebParam(name = "SalarydeclarationPkId") final int salarydeclarationPkId) throws NotFoundException, CompletionExpiredException {

    GetResultIntegration resultIntegration = new GetResultIntegration();
    // Three views of the same declaration: the entity is changed and saved here, the integration
    // view gives domain and language, and the internal view gives the access key used in file
    // names.
    Salarydeclaration sd = getSalaryDeclaration(salarydeclarationPkId); //entity
    SalaryDeclarationIntegration salaryDeclaration = salaryDeclarationService.findSalaryDeclaration(salarydeclarationPkId); //web integration
    SalaryDeclarationInternal salaryDeclarationInternal = salaryDeclarationService.findSalaryDeclarationInternal(salarydeclarationPkId);

    // Every branch below depends on this state, so a state change written by one call decides the
    // path of the next call.
    InternalState lastInternalState = getLastInternalState(sd);

    if (InternalState.PROCESSED.equals(lastInternalState)) {
      /*
        DomainType.TAX, DomainType.TAC, only get completion (WITH TAS processed BUT NOT available)
       */
      if (DomainType.TAS.equals(salaryDeclaration.getDomain()) && awaitResult && !communeSplitting) {

        /*
          Read raw GetResult from TAS / TAS-Commission
         */
        for (Detail d : sd.getDetails()) {

          // The first detail with a raw result is used. If no detail has one, the loop ends and
          // the state check below throws NotFoundException, because PROCESSED is not
          // ready-for-processing.
          if (d.getRawresult() != null) {
            try {
              ch.telvaro.step.integration.sda.GetResultIntegration getResultIntegration =
                  unmarshall(d.getRawresult());

              GetResultIntegration result = mapGetResultIntegration(getResultIntegration);

              /* Adds integration notification to GetResult. */
              addIntegrationNotification(result, salaryDeclaration.getDistributorRequest().getLanguageCode());

              return result;

            } catch (JAXBException e) {
              // An unreadable stored result is answered with an empty staff object, and no
              // integration notification is added.
              LOG.warn("Could not read result for Salarydeclaration: " + salarydeclarationPkId + ". Deliver quittance!");

              resultIntegration.setGetResultStaff(new GetResultStaff());
              return resultIntegration;
            }
          }
        }

      } else {
        // Reached for processed declarations that are not tax-at-source, or when results are not
        // awaited, or when commune splitting is on.
        return super.getResult(salarydeclarationPkId);
      }
    }

    /*
      exception since no result is available
    */
    if (!InternalState.READYFORPROCESSING.equals(lastInternalState)) {
      // Besides unknown states, this also rejects processed tax-at-source declarations whose
      // details hold no raw result.
      throw new NotFoundException();
    }

    /*
     TAX and TAC have no result in every case
     */
    if (salaryDeclaration.getDomain().equals(DomainType.TAX) || salaryDeclaration.getDomain().equals(DomainType.TAC)) {

      // Adding a PROCESSED state and saving means the next call for this declaration takes the
      // processed path and is answered by the superclass.
      resultIntegration.setGetResultStaff(new GetResultStaff());
      // set internal state
      Internalstate internalstate = new Internalstate();
      internalstate.setSalarydeclaration(sd);
      internalstate.setTs(LocalDateTime.now());
      internalstate.setState(InternalState.PROCESSED.toInteger());
      sd.getInternalstates().add(internalstate);
      this.salarydeclarationRepository.save(sd);
      return resultIntegration;
    }

    /*
      Check Filesystem in result directory and extract file if name is equal to 'Salarydeclaration id'
     */
    File resultDir = new File(parentDirectoryResults);
    // If the directory is missing, it is created and this call finds nothing, so the result stays
    // empty and is turned into Processing below.
    if (resultDir.exists()) {

      LOG.info("Looking for valid Result-File: " + salaryDeclaration.getDeclarationID() + "_" + salaryDeclarationInternal.getAccessInformation().getKey() + ".zip");

      // listFiles returns null when the path is not a readable directory, and requireNonNull then
      // throws NullPointerException. A matching name is the declaration ID, an underscore, the
      // access key and ".zip", for example D1 and K9 give D1_K9.zip.
      for (File child : Objects.requireNonNull(resultDir.listFiles())) {
        if (child.getName().equals(salaryDeclaration.getDeclarationID() + "_" + salaryDeclarationInternal.getAccessInformation().getKey() + ".zip")) {

          ZipEntry ze;
          ZipInputStream zis = null;
          try {
            //get the zipped file list entry
            zis = new ZipInputStream(new FileInputStream(child));
            boolean rightStructure = false;
            // The scan stops at the first entry named like the archive but ending in ".xml", which
            // leaves the stream positioned at that entry's data. Other entries are skipped with
            // closeEntry.
            while ((ze = zis.getNextEntry()) != null) {
              if (ze.isDirectory()) continue;
              if (ze.getName().equals(salaryDeclaration.getDeclarationID() + "_" + salaryDeclarationInternal.getAccessInformation().getKey() + ".xml")) {
                LOG.info("Valid File: " + salaryDeclaration.getDeclarationID() + "_" + salaryDeclarationInternal.getAccessInformation().getKey() + ".zip found");
                rightStructure = true;
                break;
              } else {
                zis.closeEntry();
              }
            }
            // With no matching entry the archive goes to the failed directory and the empty result
            // leads to a Processing answer below.
            if (!rightStructure) {
              IOUtils.closeQuietly(zis);
              LOG.error("Invalid ZIP-File structure!");
              moveFile(child, parentDirectoryFailed);
            } else {
              // Receives the transformed XML that is later unmarshalled and stored as the raw
              // result.
              ByteArrayOutputStream output = new ByteArrayOutputStream();

              ByteArrayOutputStream baos = new ByteArrayOutputStream();

              byte[] buffer = new byte[1024];
              int len;
              // ZipInputStream returns -1 at the end of the current entry, so only the matched XML
              // entry is copied.
              while ((len = zis.read(buffer)) > -1) {
                baos.write(buffer, 0, len);
              }
              baos.flush();

              // Two independent streams over the same bytes: one is decoded to a string for
              // validation and version detection, and the other feeds the transformer.
              InputStream resultReader = new ByteArrayInputStream(baos.toByteArray());
              InputStream transformInput = new ByteArrayInputStream(baos.toByteArray());

              ByteArrayOutputStream result = new ByteArrayOutputStream();
              byte[] readBuffer = new byte[1024];
              for (int length; (length = resultReader.read(readBuffer)) != -1; ) {
                result.write(readBuffer, 0, length);
              }

              // The entry is decoded as UTF-8 before validation and the namespace search.
              String input = result.toString(StandardCharsets.UTF_8);

              // Validate Response XML
              try {
                // On a validation failure the method returns Processing without moving the
                // archive, so the same file is read again on the next call.
                XMLValidator.validate(input);
              } catch (Exception e) {
                LOG.error("Invalid XML Response detected in: " + salaryDeclaration.getDeclarationID() + "_" + salaryDeclarationInternal.getAccessInformation().getKey() + ".xml\n" + e.getMessage() +
                    "\nCustomer will get Processing until Response File is fixed!");
                resultIntegration.setProcessing(new GetResultIntegration.Processing());
                return resultIntegration;
              }

              org.springframework.core.io.Resource resource;
              // The stylesheet is chosen by which of the two known namespace strings appears in
              // the payload. An unknown version throws IllegalStateException, which the catch
              // below does not handle, so it reaches the caller and the archive stays in place.
              if (input.contains("http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationConsumerServiceTypes")) {
                // parse 2020
                resource = resourceLoader.getResource("classpath:xsl/import_20200220.xsl");
              } else if (input.contains("http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationConsumerServiceTypes")) {
                // parse 2013
                resource = resourceLoader.getResource("classpath:xsl/import_20130514.xsl");
              } else { // unknown version
                throw new IllegalStateException(salaryDeclaration.getDistributorRequest().getVersion() + " is not supported");
              }

              // A missing stylesheet is a deployment error and is thrown rather than treated as a
              // bad archive.
              if (!resource.exists()) {
                LOG.error("Resource " + resource.getURL() + " not found");
                throw new IllegalStateException("Resource " + resource.getURL() + " not found");
              }

              // transform xml
              Transformer transformer;
              // The stylesheet stream is closed once the transformer is compiled, since the
              // compiled form no longer needs it.
              try (InputStream xslInput = resource.getInputStream()) {
                transformer = TRANSFORMER_FACTORY.newTransformer(new StreamSource(xslInput));
              }
              transformer.setOutputProperty(OutputKeys.INDENT, "yes");
              // Together with INDENT, this output property asks the processor to indent the output
              // by four spaces.
              transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");
              transformer.transform(new StreamSource(transformInput), new StreamResult(output));

              // mapping
              org.springframework.core.io.Resource schemaResource = resourceLoader.getResource("classpath:/schema/dorrenoAdapter-integration.xsd");
              // A missing schema resource aborts the import with IllegalStateException before
              // anything is unmarshalled.
              if (!schemaResource.exists()) {
                LOG.error("Resource " + schemaResource.getURL() + " not found");
                throw new IllegalStateException("Resource " + schemaResource.getURL() + " not found");
              }

              // A new JAXB context for the sda package is built on every import.
              Unmarshaller unmarshaller = XMLUtils.getUnmarshaller(JAXBContext.newInstance("ch.telvaro.step.integration.sda"));
              ch.telvaro.step.integration.sda.GetResultIntegration sdaResult = (ch.telvaro.step.integration.sda.GetResultIntegration)
                  unmarshaller.unmarshal(new ByteArrayInputStream(output.toByteArray()));

              resultIntegration = mapGetResultIntegration(sdaResult);

              // A mapped result with none of the three outcomes is answered as Processing, and
              // because it has no error and no staff, the block at the end replaces it with a
              // dated Processing.
              if (resultIntegration.getCompletionMissing() == null && resultIntegration.getGetResultStaff() == null && resultIntegration.getProcessing() == null) {
                LOG.error("Something went wrong with importing GetResult");

                // Make customer wait until problem is fixed!
                resultIntegration.setProcessing(new GetResultIntegration.Processing());
              }

              // Add ITS notification
              addIntegrationNotification(resultIntegration, salaryDeclaration.getDistributorRequest().getLanguageCode());

              // also save it in details
              if (sd.getDetails().size() > 0)
                sd.getDetails().iterator().next().setRawresult(output.toString(StandardCharsets.UTF_8));

              // set internal state
              salaryDeclarationComponent.changeInternalState(sd, InternalState.PROCESSED);

              // The stream is closed before the rename so the archive is no longer held open when
              // it is moved.
              IOUtils.closeQuietly(zis);

              // Move to directory Sent
              moveFile(child, parentDirectorySent);

            }
          } catch (TransformerException | IOException | JAXBException e) {
            // Exceptions while opening/transforming/mapping file
            LOG.error(e.getMessage());
            // Archives that fail here are moved aside so the next scan does not pick them up
            // again.
            IOUtils.closeQuietly(zis);
            // Move to directory Undeliverable
            moveFile(child, parentDirectoryUndeliverable);
          } finally {
            // Runs on every exit from the try, including the early Processing return and a thrown
            // IllegalStateException.
            IOUtils.closeQuietly(zis);
          }
          // Only the first archive with the expected name is handled per call.
          break;
        }
      }
    } else {
      // Parent directory does not exist. Create it.
      LOG.warn("Parent directory does not exist. Creating directory " + resultDir.getAbsolutePath());
      // mkdirs returns false if it could not create the directory; that case is not logged.
      if (resultDir.mkdirs()) {
        LOG.debug("Parent directory created.");
      }
    }
    /*
      No result yet
     */
    if (resultIntegration.getError() == null && resultIntegration.getGetResultStaff() == null && awaitResult) {
      // Test declarations can receive the superclass answer instead of waiting for an archive.
      if (autoTestcaseQuittance && sd.getTestcase() == 1) {
        // test auto quittance
        return super.getResult(salarydeclarationPkId);
      }

      GetResultIntegration.Processing processing = new GetResultIntegration.Processing();

      // Pushes weekend estimates to Monday. For example, a Friday at 20:00 plus 24 hours is
      // Saturday 20:00, which becomes Monday 20:00, and a Sunday estimate gets one day added.
      switch (LocalDateTime.now().plusHours(expectedHours).getDayOfWeek()) {
        case SATURDAY:
          processing.setExpectedAvailability(XMLUtils.getXMLGregorianCalendar(LocalDateTime.now().plusHours(expectedHours).plusDays(2)));
          break;
        case SUNDAY:
          processing.setExpectedAvailability(XMLUtils.getXMLGregorianCalendar(LocalDateTime.now().plusHours(expectedHours).plusDays(1)));
          break;
        default:
          processing.setExpectedAvailability(XMLUtils.getXMLGregorianCalendar(LocalDateTime.now().plusHours(expectedHours)));
          break;
      }
      // This replaces any Processing that was set earlier without an expected date.
      resultIntegration.setProcessing(processing);
    }
    return resultIntegration;
  }

  /**
   * Adds integration notification to GetResult.
   *
   * @param contributions     generated contributions
   * @param languageCodeType languageCodeType
   */
  private void addIntegrationNotification(GetResultIntegration contributions, LanguageCodeType languageCodeType) {
    // The info list is created only when absent, so notifications already mapped from the result
    // are kept and this one is appended.
    if (contributions.getInfo() == null)
      contributions.setInfo(new NotificationsType());

    NotificationType notificationType = new NotificationType();
    // The notification uses a fixed description code, and its text is the message for key "9999.1"
    // in the requested language.
    notificationType.setDescriptionCode(BigInteger.valueOf(9999));
    notificationType.setDescription(messageController.getMessage(languageCodeType, "9999.1"));
    notificationType.setQualityLevel(QualityLevelType.ACCEPTANCE);

    contributions.getInfo().getNotification().add(notificationType);
  }

  /**
   * Moves the target file to the target directory.
   *
   * @param file File
   * @param dir  Target directory
   */
  private void moveFile(File file, String dir) {
    // Used for every target directory, which is created when missing.
    File sentDir = new File(dir);
    if (!sentDir.exists()) {
      // Parent directory does not exist. Create it.
      LOG.warn("Parent directory does not exist. Creating directory " + sentDir.getAbsolutePath());
      if (sentDir.mkdirs()) {
        LOG.debug("Parent directory created.");
      }
    }
    // renameTo reports failure only by returning false. The failure is logged, and the file stays
    // where it was, so it can be found again by a later scan.
    if (!file.renameTo(new File(sentDir, file.getName()))) {
      LOG.error("Moving file " + file.getName() + " to " + dir + " failed!");
    }
  }

  /**
   * Parse XML: string -> sda version
   *
   * @param raw raw result
   * @return SDA result
   * @throws JAXBException exception
   */
  private ch.telvaro.step.integration.sda.GetResultIntegration unmarshall(String raw) throws JAXBException {

    // Rewrites the namespaces of a stored result to the sda namespace so it unmarshals into sda
    // classes. The two longer URIs are replaced before the shorter elm prefix, because replacing
    // that prefix first would turn the types URI into a path that no longer matches.
    String replaceCommon = raw.replace("http://www.telvaro.ch/step/common", "http://www.telvaro.ch/step/integration/sda");
    String replaceType = replaceCommon.replace("http://www.telvaro.ch/step/elm/types", "http://www.telvaro.ch/step/integration/sda");
    String xml = replaceType.replace("http://www.telvaro.ch/step/elm", "http://www.telvaro.ch/step/integration/sda");

    // map back to dorreno
    JAXBContext jaxbContext = JAXBContext.newInstance("ch.telvaro.step.integration.sda");
    Unmarshaller unmarshaller = XMLUtils.getUnmarshaller(jaxbContext);
    return (ch.telvaro.step.integration.sda.GetResultIntegration)
        unmarshaller.unmarshal(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
  }

  /**
   * Map dorreno (sda) getresult to bi getresult
   *
   * @param getResultIntegration sda getresult
   * @return bi getresult
   */
  private GetResultIntegration mapGetResultIntegration(ch.telvaro.step.integration.sda.GetResultIntegration getResultIntegration) {

    // Notification lists that are null in the source stay null here.
    GetResultIntegration result = new GetResultIntegration();
    result.setInfo(mapNotifications(getResultIntegration.getInfo()));
    result.setWarning(mapNotifications(getResultIntegration.getWarning()));
    result.setError(mapNotifications(getResultIntegration.getError()));

    // Without staff data, the result carries only the mapped notifications.
    if (getResultIntegration.getGetResultStaff() != null) {

      result.setGetResultStaff(new GetResultStaff());
      result.getGetResultStaff().setChangesConsideredUpTo(getResultIntegration.getGetResultStaff().getChangesConsideredUpTo());
      result.getGetResultStaff().setGeneralValidAsOf(getResultIntegration.getGetResultStaff().getGeneralValidAsOf());

      // A null quittance stays null.
      result.getGetResultStaff().setQuittance(mapQuittance(getResultIntegration.getGetResultStaff().getTaxAtSourceQuittance()));

      // Identified persons are optional, and each one is mapped with its tax-at-source results.
      if (getResultIntegration.getGetResultStaff().getIdentified() != null)
        for (GetResultPersonType.Person person : getResultIntegration.getGetResultStaff().getIdentified().getPerson())
          result.getGetResultStaff().getStaff().add(mapPerson(person));
    }

    return result;
  }

  /**
   * Dorreno quittance -> BI quittance
   *
   * @param taxAtSourceQuittance dorreno quittance
   * @return BI quittance
   */
  private ProductsType mapQuittance(TaxAtSourceQuittanceType taxAtSourceQuittance) {
    // Absence is kept as null rather than turned into an empty product list.
    if (taxAtSourceQuittance == null)
      return null;

    ProductsType products = new ProductsType();

    GroupType totalMonth = new GroupType();
    // The group code joins the month group's value, a semicolon and the current month formatted
    // with the database date pattern, which lets several months coexist in one product list.
    totalMonth.setCode(SalaryGroup.TAS_MONTH.getValue().concat(";").concat(DatePattern.DATE_DB.format(XMLUtils.getLocalDate(taxAtSourceQuittance.getTotalMonth().getCurrentMonth()))));

    CategoryType earning = new CategoryType();
    earning.setCode(SalaryCategory.TAS_TAXEARNINGS.getValue());
    // Each amount goes into the amountFemale field, the only amount field this mapping fills.
    earning.setAmountFemale(taxAtSourceQuittance.getTotalMonth().getTotalTaxableEarning());
    totalMonth.getCategory().add(earning);

    CategoryType taxAtSource = new CategoryType();
    taxAtSource.setCode(SalaryCategory.TAS_TAS.getValue());
    taxAtSource.setAmountFemale(taxAtSourceQuittance.getTotalMonth().getTotalTaxAtSource());
    totalMonth.getCategory().add(taxAtSource);

    CategoryType commission = new CategoryType();
    commission.setCode(SalaryCategory.TAS_COMMISSION.getValue());
    commission.setAmountFemale(taxAtSourceQuittance.getTotalMonth().getTotalCommission());
    totalMonth.getCategory().add(commission);

    products.getGroup().add(totalMonth);

    // Each correction month adds one more group, with its own group code and the same three kinds
    // of category.
    for (TaxAtSourceQuittanceType.CorrectionMonth correction : taxAtSourceQuittance.getCorrectionMonth()) {
      GroupType correctionMonth = new GroupType();
      correctionMonth.setCode(SalaryGroup.TAS_CORRECTION.getValue().concat(";").concat(DatePattern.DATE_DB.format(XMLUtils.getLocalDate(correction.getMonth()))));

      CategoryType correctionEarning = new CategoryType();
      correctionEarning.setCode(SalaryCategory.TAS_CORRECTION_TAXEARNINGS.getValue());
      correctionEarning.setAmountFemale(correction.getTotalTaxableEarning());
      correctionMonth.getCategory().add(correctionEarning);

      CategoryType correctionTaxAtSource = new CategoryType();
      correctionTaxAtSource.setCode(SalaryCategory.TAS_CORRECTION_TAS.getValue());
      correctionTaxAtSource.setAmountFemale(correction.getTotalTaxAtSource());
      correctionMonth.getCategory().add(correctionTaxAtSource);

      CategoryType correctionCommission = new CategoryType();
      correctionCommission.setCode(SalaryCategory.TAS_CORRECTION_COMMISSION.getValue());
      correctionCommission.setAmountFemale(correction.getTotalCommission());
      correctionMonth.getCategory().add(correctionCommission);

      products.getGroup().add(correctionMonth);
    }

    return products;
  }

  /**
   * Dorreno person -> BI person
   *
   * @param person dorreno person
   * @return BI person
   */
  private ch.telvaro.step.shared.elm.bi.integration.GetResultPersonType mapPerson(GetResultPersonType.Person person) {
    // Only info and warning notifications are mapped for a person.
    ch.telvaro.step.shared.elm.bi.integration.GetResultPersonType personType = new ch.telvaro.step.shared.elm.bi.integration.GetResultPersonType();
    personType.setInfo(mapNotifications(person.getInfo()));
    personType.setWarning(mapNotifications(person.getWarning()));

    personType.setSVNumber(person.getSVNumber());
    personType.setEmployeeNumber(person.getEmployeeNumber());
    personType.setLastname(person.getLastname());
    personType.setFirstname(person.getFirstname());
    // Enums are converted through their string value, so the same literal must exist in both
    // enums. The generated fromValue methods throw IllegalArgumentException for an unknown value.
    personType.setSex(person.getSex() != null ? SexType.fromValue(person.getSex().value()) : null);
    personType.setDateOfBirth(person.getDateOfBirth());
    personType.setNationality(person.getNationality());

    // Civil status and its valid-as-of date are set only when the source has a civil status
    // element.
    if (person.getCivilStatus() != null) {
      personType.setCivilStatus(person.getCivilStatus().getStatus() != null ? CivilStatusType.fromValue(person.getCivilStatus().getStatus().value()) : null);
      personType.setCivilStatusValidAsOf(person.getCivilStatus().getValidAsOf());
    }

    for (TaxAtSourceResultType result : person.getTaxAtSourceResults()) {
      personType.getTaxAtSourceResult().add(mapTasResult(result));
    }

    return personType;
  }

  /**
   * Dorreno tas result -> BI tas result
   *
   * @param result dorreno result
   * @return BI result
   */
  private ch.telvaro.step.shared.elm.bi.integration.TaxAtSourceResultType mapTasResult(TaxAtSourceResultType result) {
    ch.telvaro.step.shared.elm.bi.integration.TaxAtSourceResultType resultType = new ch.telvaro.step.shared.elm.bi.integration.TaxAtSourceResultType();
    resultType.setTaxAtSourceCanton(result.getTaxAtSourceCanton());
    resultType.setTaxAtSourceMunicipalityID(result.getTaxAtSourceMunicipalityID());
    resultType.setCurrentMonth(result.getCurrentMonth());
    // The confirmation is a presence marker, so a new EmptyType stands for any non-null source
    // value.
    resultType.setCurrentConfirmed(result.getCurrentConfirmed() != null ? new EmptyType() : null);

    for (TaxAtSourceResultType.Correction correction : result.getCorrection()) {
      resultType.getCorrection().add(mapCorrection(correction));
    }
    return resultType;
  }

  /**
   * Dorreno correction -> BI correction
   *
   * @param correction dorreno correction
   * @return BI correction
   */
  private ch.telvaro.step.shared.elm.bi.integration.TaxAtSourceResultType.Correction mapCorrection(TaxAtSourceResultType.Correction correction) {
    ch.telvaro.step.shared.elm.bi.integration.TaxAtSourceResultType.Correction correctionType = new ch.telvaro.step.shared.elm.bi.integration.TaxAtSourceResultType.Correction();

    // A reversal and an awaited correction are mapped independently, so one correction may carry
    // both, either or neither.
    if (correction.getReversal() != null) {
      correctionType.setReversal(new ch.telvaro.step.shared.elm.bi.integration.TaxAtSourceResultType.Correction.Reversal());
      correctionType.getReversal().setMonth(correction.getReversal().getMonth());
      correctionType.getReversal().setOld(mapCorrectionType(correction.getReversal().getOld()));
      correctionType.getReversal().setNew(mapCorrectionType(correction.getReversal().getNew()));
      correctionType.getReversal().setComment(mapNotifications(correction.getReversal().getComment()));
    }

    if (correction.getAwaitCorrectionFromCompany() != null) {
      correctionType.setAwaitCorrectionFromCompany(new ch.telvaro.step.shared.elm.bi.integration.TaxAtSourceResultType.Correction.AwaitCorrectionFromCompany());
      correctionType.getAwaitCorrectionFromCompany().setValidAsOf(correction.getAwaitCorrectionFromCompany().getValidAsOf());
      correctionType.getAwaitCorrectionFromCompany().setTaxAtSourceCategory(new TaxAtSourceCategoryType());
      correctionType.getAwaitCorrectionFromCompany().getTaxAtSourceCategory().setTaxAtSourceCode(correction.getAwaitCorrectionFromCompany().getTaxAtSourceCategory().getTaxAtSourceCode());
      correctionType.getAwaitCorrectionFromCompany().getTaxAtSourceCategory().setCategoryPredefined(correction.getAwaitCorrectionFromCompany().getTaxAtSourceCategory().getCategoryPredefined());
      correctionType.getAwaitCorrectionFromCompany().getTaxAtSourceCategory().setCategoryOpen(correction.getAwaitCorrectionFromCompany().getTaxAtSourceCategory().getCategoryOpen());
      correctionType.getAwaitCorrectionFromCompany().setComment(mapNotifications(correction.getAwaitCorrectionFromCompany().getComment()));
    }

    return correctionType;
  }

  /**
   * Dorreno correction type -> BI correction type
   *
   * @param correction dorreno correction
   * @return BI correction type
   */
  private TaxAtSourceCorrectionType mapCorrectionType(ch.telvaro.step.integration.sda.TaxAtSourceCorrectionType correction) {
    TaxAtSourceCorrectionType correctionType = new TaxAtSourceCorrectionType();
    // The category is optional, while the three amounts are copied as they are.
    if (correction.getTaxAtSourceCategory() != null) {
      correctionType.setTaxAtSourceCategory(new TaxAtSourceCategoryType());
      correctionType.getTaxAtSourceCategory().setTaxAtSourceCode(correction.getTaxAtSourceCategory().getTaxAtSourceCode());
      correctionType.getTaxAtSourceCategory().setCategoryPredefined(correction.getTaxAtSourceCategory().getCategoryPredefined());
      correctionType.getTaxAtSourceCategory().setCategoryOpen(correction.getTaxAtSourceCategory().getCategoryOpen());
    }
    correctionType.setTaxableEarning(correction.getTaxableEarning());
    correctionType.setAscertainedTaxableEarning(correction.getAscertainedTaxableEarning());
    correctionType.setTaxAtSource(correction.getTaxAtSource());
    return correctionType;
  }

  /**
   * Dorreno notifications -> BI notifications
   *
   * @param notifications dorreno notifications
   * @return BI notifications
   */
  private NotificationsType mapNotifications(ch.telvaro.step.integration.sda.NotificationsType notifications) {
    // A null input stays null, while an empty list gives an empty NotificationsType, which keeps
    // the two cases apart.
    if (notifications == null)
      return null;

    NotificationsType notificationsType = new NotificationsType();

    for (ch.telvaro.step.integration.sda.NotificationType notification : notifications.getNotification()) {
      NotificationType notificationType = new NotificationType();
      notificationType.setDescription(notification.getDescription());
      notificationType.setDescriptionCode(notification.getDescriptionCode());
      // A missing quality level stays null, and any other level is converted by its string value.
      notificationType.setQualityLevel(notification.getQualityLevel() != null ? QualityLevelType.fromValue(notification.getQualityLevel().value()) : null);
      notificationType.setSeverity(notification.getSeverity());
      notificationType.setSubCode(notification.getSubCode());

      notificationsType.getNotification().add(notificationType);
    }
    return notificationsType;
  }

}
