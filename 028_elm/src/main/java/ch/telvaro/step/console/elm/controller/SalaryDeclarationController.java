/*
 * Backs a session-scoped salary declaration view. init builds a lazy data model and a
 * ContentFilter from the injected DeclarationProperties, then runs a first search. A search
 * applies the filter, calls ElmConsoleFacade and keeps the current page plus the total count in
 * session state. Row actions (load details, delete, process, re-export) and downloads (receipt
 * PDF, raw request and response XML) each forward a declaration's pkId to the facade. CSV export
 * delegates row building to DeclarationExportController, using the Filter held by the same
 * ContentFilter.
 */
package ch.telvaro.step.console.elm.controller;

import ch.telvaro.step.console.elm.model.SalaryDeclarationLazyDataModel;
import ch.telvaro.step.console.elm.properties.DeclarationProperties;
import ch.telvaro.step.console.shared.model.ContentFilter;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.controller.AbstractController;
import ch.telvaro.step.shared.elm.bi.ElmConsoleFacade;
import ch.telvaro.step.shared.elm.bi.ProcessingRequiredService;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationTypes;
import ch.telvaro.step.shared.exception.NotFoundException;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.primefaces.model.DefaultStreamedContent;
import org.primefaces.model.LazyDataModel;
import org.primefaces.model.StreamedContent;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Controller;

/**
 * Controller for salary declaration view
 * <p>
 * This controller is used to retrieve salary declaration from backend service and display them on salary declaration view.
 */
@Controller
@Scope("session")
public class SalaryDeclarationController extends AbstractController {

    @Resource
    private ElmConsoleFacade elmConsoleFacade;
    @Resource
    private ElmCustomerController elmCustomerController;
    @Resource
    private DeclarationProperties declarationProperties;
    @Resource
    private DeclarationExportController declarationExportController;
    @Resource
    private ProcessingRequiredService processingRequiredService;

    /**
     * Current search criteria, replaced wholesale by resetSearch.
     */
    private ContentFilter contentFilter;
    /**
     * Lazy model created once in init. It fetches its own pages through the facade and is not
     * refreshed by searchDeclarations.
     */
    private LazyDataModel<SalaryDeclarationType> model;
    /**
     * Holds the page returned by the last search. searchCount holds the total number of matches
     * reported by the backend, which can exceed this list's size.
     */
    private List<SalaryDeclarationType> salaryDeclarationSearch;
    private String[] taxDetail;
    private Integer searchCount = 0;

    @PostConstruct
    public void init() {
        model = new SalaryDeclarationLazyDataModel(elmConsoleFacade, declarationProperties);
        contentFilter = new ContentFilter(declarationProperties);
        searchDeclarations();
    }

    public StreamedContent export(String export) {

        // The CSV bytes are produced eagerly here from the session filter's Filter object. The
        // exporter sets first and size on the Filter it receives.
        final byte[] csv = declarationExportController.export(contentFilter.getFilter(), export);

        // The supplier builds a fresh stream over the same byte array on each call, and the
        // encoding is declared as ISO-8859-1.
        return DefaultStreamedContent.builder().name(declarationExportController.getFilename(export)).contentType(
                "text/csv")
                                     .contentEncoding(StandardCharsets.ISO_8859_1.name()).stream(() -> new ByteArrayInputStream(csv))
                                     .build();
    }

    /**
     * Load the process and integration details of the selected declaration.
     *
     * @param salaryDeclarationType selected {@link SalaryDeclarationType} from the given view
     * @return the location of the next view to be displayed (navigation rule can overwrite this)
     */
    public String load(SalaryDeclarationType salaryDeclarationType) {
        // Fetches the full declaration by pkId and copies only its process and integration details
        // onto the passed object. The row object already held by the view thus gains them in
        // place.
        SalaryDeclarationType load = elmConsoleFacade.getSalaryDeclaration(salaryDeclarationType.getPkId());
        salaryDeclarationType.setSalaryDeclarationProcess(load.getSalaryDeclarationProcess());
        salaryDeclarationType.setSalaryDeclarationIntegration(load.getSalaryDeclarationIntegration());

        return "";
    }

    public void searchDeclarations() {
        // Applies the pending criteria to the filter before the facade is queried.
        contentFilter.filter();
        SalaryDeclarationTypes salaryDeclarationTypes = elmConsoleFacade.getSalaryDeclarations(contentFilter.getFilter(),
                false);
        searchCount = salaryDeclarationTypes.getTotalElements();
        salaryDeclarationSearch = salaryDeclarationTypes.getContent();
    }

    public void resetSearch() {
        // Discards all user criteria by building a fresh filter from the properties. The cleared
        // list and zero count are replaced at once by the new search, unless that search throws.
        contentFilter = new ContentFilter(declarationProperties);
        salaryDeclarationSearch = new ArrayList<>();
        searchCount = 0;

        searchDeclarations();
    }

    /**
     * Delete the selected declaration.
     *
     * @param salaryDeclarationType the declaration to delete
     */
    public void deleteDeclaration(SalaryDeclarationType salaryDeclarationType) {
        // Only NotFoundException becomes a warning message. Any other exception from the facade
        // propagates to the caller.
        try {
            elmConsoleFacade.deleteDeclaration(salaryDeclarationType.getPkId());
            info("declaration.delete.successful");
        } catch (NotFoundException e) {
            warn("declaration.delete.failed");
        }
    }

    /**
     * Process the selected declaration.
     *
     * @param salaryDeclarationType the declaration to process
     */
    public void processDeclaration(SalaryDeclarationType salaryDeclarationType) {
        // Same handling as deleteDeclaration: a missing declaration gives a warning, and other
        // failures propagate.
        try {
            elmConsoleFacade.processDeclaration(salaryDeclarationType.getPkId());
            info("declaration.processing.successful");
        } catch (NotFoundException e) {
            warn("declaration.processing.failed");
        }
    }

    /**
     * Trigger the export of the selected declaration.
     *
     * @param salaryDeclarationType the declaration to export
     */
    public void reExportDeclaration(SalaryDeclarationType salaryDeclarationType) {
        try {
            elmConsoleFacade.exportDeclaration(salaryDeclarationType.getPkId());
            info("declaration.export.successful");
        } catch (NotFoundException e) {
            warn("declaration.export.failed");
        }
    }

    /**
     * Get the pdf for the given declaration.
     *
     * @param salaryDeclarationType the declaration to get the pdf from
     * @return the pdf
     */
    public StreamedContent getReceipt(SalaryDeclarationType salaryDeclarationType) {
        // The stream is created once and the supplier hands back that same instance, so its bytes
        // can be read only once. export builds a new stream on each call instead.
        final InputStream stream = new ByteArrayInputStream(elmConsoleFacade.getCompletionReceipt(salaryDeclarationType.getPkId()));
        return DefaultStreamedContent.builder().name("elm-quittance_" + salaryDeclarationType.getDeclarationID() + ".pdf").contentType(
                "application/pdf")
                                     .contentEncoding("UTF-8").stream(() -> stream).build();
    }

    /**
     * Variant of getReceipt for callers that have only the pkId and the declaration ID, not a
     * SalaryDeclarationType.
     */
    public StreamedContent receipt(Integer pkId, String declarationid) {

        final InputStream stream = new ByteArrayInputStream(elmConsoleFacade.getCompletionReceipt(pkId));
        return DefaultStreamedContent.builder().name("elm-quittance_" + declarationid + ".pdf").contentType(
                "application/pdf")
                                     .contentEncoding("UTF-8").stream(() -> stream).build();
    }

    public boolean isRawRequestAvailable(Integer pkId) {
        return elmConsoleFacade.isRawRequestAvailable(pkId);
    }

    /**
     * Downloads the stored raw request as XML named after the declaration ID.
     * isRawRequestAvailable reports whether the facade holds one.
     */
    public StreamedContent getRequest(SalaryDeclarationType declarationType) {
        final InputStream stream = new ByteArrayInputStream(elmConsoleFacade.getRequest(declarationType.getPkId()));
        return DefaultStreamedContent.builder().name("elm-request_" + declarationType.getDeclarationID() + ".xml").contentType(
                "application/xml")
                                     .contentEncoding("UTF-8").stream(() -> stream).build();
    }

    public boolean isRawResponseAvailable(Integer pkId) {
        return elmConsoleFacade.isRawResponseAvailable(pkId);
    }

    public StreamedContent getResponse(SalaryDeclarationType declarationType) {
        final InputStream stream = new ByteArrayInputStream(elmConsoleFacade.getResponse(declarationType.getPkId()));
        return DefaultStreamedContent.builder().name("elm-response_" + declarationType.getDeclarationID() + ".xml").contentType(
                "application/xml")
                                     .contentEncoding("UTF-8").stream(() -> stream).build();
    }

    public String getDeclarationId(Integer requestId) {
        return elmConsoleFacade.getDeclarationIdByRequestId(requestId);
    }

    public boolean hasCompletion(SalaryDeclarationType salaryDeclarationType) {
        // Only the BVG domain has no completion, and every other domain returns true. The domain
        // must be non-null, since equals is called on it.
        if (salaryDeclarationType.getDomain().equals(DomainType.BVG)) {
            return false;
        }
        return true;
    }

    public List<String> getTaxDetails() {
        // Fixed codes in this order, returned as an unmodifiable list from List.of.
        return List.of("LA", "RB", "OR");
    }

    /**
     * Plain accessors. Neither the getters nor the setters validate or copy values.
     */
    public ElmConsoleFacade getElmConsoleFacade() {
        return elmConsoleFacade;
    }

    public ElmCustomerController getElmCustomerController() {
        return elmCustomerController;
    }

    public DeclarationProperties getDeclarationProperties() {
        return declarationProperties;
    }

    public DeclarationExportController getDeclarationExportController() {
        return declarationExportController;
    }

    public ProcessingRequiredService getProcessingRequiredService() {
        return processingRequiredService;
    }

    public ContentFilter getContentFilter() {
        return contentFilter;
    }

    public LazyDataModel<SalaryDeclarationType> getModel() {
        return model;
    }

    public List<SalaryDeclarationType> getSalaryDeclarationSearch() {
        return salaryDeclarationSearch;
    }

    public String[] getTaxDetail() {
        return taxDetail;
    }

    public Integer getSearchCount() {
        return searchCount;
    }

    public void setElmConsoleFacade(final ElmConsoleFacade elmConsoleFacade) {
        this.elmConsoleFacade = elmConsoleFacade;
    }

    public void setElmCustomerController(final ElmCustomerController elmCustomerController) {
        this.elmCustomerController = elmCustomerController;
    }

    public void setDeclarationProperties(final DeclarationProperties declarationProperties) {
        this.declarationProperties = declarationProperties;
    }

    public void setDeclarationExportController(final DeclarationExportController declarationExportController) {
        this.declarationExportController = declarationExportController;
    }

    public void setProcessingRequiredService(final ProcessingRequiredService processingRequiredService) {
        this.processingRequiredService = processingRequiredService;
    }

    /**
     * Replacing the filter does not rerun the search, so salaryDeclarationSearch and searchCount
     * keep their old values until searchDeclarations is called.
     */
    public void setContentFilter(final ContentFilter contentFilter) {
        this.contentFilter = contentFilter;
    }

    /**
     * Replaces the lazy model that init built from the facade and properties.
     */
    public void setModel(final LazyDataModel<SalaryDeclarationType> model) {
        this.model = model;
    }

    public void setSalaryDeclarationSearch(final List<SalaryDeclarationType> salaryDeclarationSearch) {
        this.salaryDeclarationSearch = salaryDeclarationSearch;
    }

    public void setTaxDetail(final String[] taxDetail) {
        this.taxDetail = taxDetail;
    }

    /**
     * Overwrites the count independently of salaryDeclarationSearch, and nothing here keeps the
     * two consistent.
     */
    public void setSearchCount(final Integer searchCount) {
        this.searchCount = searchCount;
    }
}
