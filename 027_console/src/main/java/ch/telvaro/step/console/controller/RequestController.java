/*
 * Session-scoped backing bean for searching and exporting requests. On creation it builds a lazy
 * table model and a ContentFilter from RequestProperties, then runs a first search through
 * RequestService. Searches and CSV export share the same filter object, so an export uses the
 * criteria last set. Raw request and response payloads are offered as downloads, and load
 * refreshes one row's payloads and notification lists in place from the service.
 */
package ch.telvaro.step.console.controller;

import ch.telvaro.step.console.model.RequestLazyDataModel;
import ch.telvaro.step.console.properties.RequestProperties;
import ch.telvaro.step.console.shared.model.ContentFilter;
import ch.telvaro.step.shared.bi.RequestService;
import ch.telvaro.step.shared.bi.integration.RequestType;
import ch.telvaro.step.shared.bi.integration.RequestTypes;
import ch.telvaro.step.shared.controller.AbstractController;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.primefaces.model.DefaultStreamedContent;
import org.primefaces.model.LazyDataModel;
import org.primefaces.model.StreamedContent;
import org.primefaces.util.SerializableSupplier;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Controller;

@Controller
@Scope("session")
public class RequestController extends AbstractController {

    @Resource
    private RequestService requestService;
    @Resource
    private RequestProperties requestProperties;
    @Resource
    private RequestExportController requestExportController;

    /**
     * Current search criteria; replaced on reset and read by both searchRequests and export.
     */
    private ContentFilter contentFilter;

    /**
     * Lazy model for paged table display, built from the service and properties rather than from
     * requestsSearch.
     */
    private LazyDataModel<RequestType> requestModel;

    /**
     * Rows of the last direct search; searchCount holds the total reported by the service, not the
     * size of this list.
     */
    private List<RequestType> requestsSearch;
    private Integer searchCount = 0;

    /**
     * Runs after injection, because the model, the filter and the first search all need
     * requestService and requestProperties.
     */
    @PostConstruct
    public void init() {
        requestModel = new RequestLazyDataModel(requestService, requestProperties);
        contentFilter = new ContentFilter(requestProperties);
        searchRequests();
    }

    public StreamedContent export(final String export) {

        // The export controller fetches and formats the rows for the named export list; it resets
        // this filter's first index and size in place.
        final byte[] csv = requestExportController.export(contentFilter.getFilter(), export);

        // The CSV is served as ISO-8859-1 text under the file name the export controller gives for
        // this list; the cast makes the stream lambda serializable, and the lambda captures only
        // the byte array.
        return DefaultStreamedContent.builder()
                .name(requestExportController.getFilename(export))
                .contentType("text/csv")
                .contentEncoding(StandardCharsets.ISO_8859_1.name())
                .stream((SerializableSupplier & Serializable) () -> new ByteArrayInputStream(csv))
                .build();
    }

    public void searchRequests() {
        // filter() runs before getFilter() is read, so the query uses the state it produces.
        contentFilter.filter();

        RequestTypes requestTypes = requestService.getRequests(contentFilter.getFilter(), false);
        // Total from the service, kept apart from the returned content list.
        searchCount = requestTypes.getTotalElements();
        requestsSearch = requestTypes.getContent();
    }

    public void resetSearch() {
        // A fresh ContentFilter restores the default criteria from properties; the new search then
        // replaces the cleared list and count.
        contentFilter = new ContentFilter(requestProperties);
        requestsSearch = new ArrayList<>();
        searchCount = 0;
        searchRequests();
    }

    /**
     * Returns the stored request XML, UTF-8 encoded, as a download under the caller's file name.
     */
    public StreamedContent getRawRequest(final String filename, final RequestType requestType) {
        // The bytes are taken once; each read of the same content gets a fresh stream over them.
        final byte[] data = requestType.getData().getBytes(StandardCharsets.UTF_8);
        return DefaultStreamedContent.builder()
                .name(filename)
                .contentType("application/xml")
                .contentEncoding("UTF-8")
                .stream((SerializableSupplier & Serializable) () -> new ByteArrayInputStream(data))
                .build();
    }

    /**
     * Same as getRawRequest, but for the stored response XML.
     */
    public StreamedContent getRawResponse(final String filename, final RequestType requestType) {
        final byte[] data = requestType.getResponseData().getBytes(StandardCharsets.UTF_8);
        return DefaultStreamedContent.builder()
                .name(filename)
                .contentType("application/xml")
                .contentEncoding("UTF-8")
                .stream((SerializableSupplier & Serializable) () -> new ByteArrayInputStream(data))
                .build();
    }

    /**
     * Fetches the full record by primary key and copies its payloads, user agent and notifications
     * into the given instance, so the object the view already holds is updated; the notification
     * lists are cleared and refilled rather than replaced.
     */
    public String load(final RequestType requestType) {
        RequestType reload = requestService.getRequest(requestType.getPkId());
        requestType.setData(reload.getData());
        requestType.setResponseData(reload.getResponseData());
        requestType.setUserAgent(reload.getUserAgent());
        requestType.getProducerResponseNotifications().clear();
        requestType.getProducerResponseNotifications().addAll(reload.getProducerResponseNotifications());
        requestType.getConsumerNotifications().clear();
        requestType.getConsumerNotifications().addAll(reload.getConsumerNotifications());

        return "";
    }

    public RequestService getRequestService() {
        return requestService;
    }

    public RequestProperties getRequestProperties() {
        return requestProperties;
    }

    public RequestExportController getRequestExportController() {
        return requestExportController;
    }

    public ContentFilter getContentFilter() {
        return contentFilter;
    }

    public LazyDataModel<RequestType> getRequestModel() {
        return requestModel;
    }

    public List<RequestType> getRequestsSearch() {
        return requestsSearch;
    }

    public Integer getSearchCount() {
        return searchCount;
    }

    public void setRequestService(final RequestService requestService) {
        this.requestService = requestService;
    }

    public void setRequestProperties(final RequestProperties requestProperties) {
        this.requestProperties = requestProperties;
    }

    public void setRequestExportController(final RequestExportController requestExportController) {
        this.requestExportController = requestExportController;
    }

    public void setContentFilter(final ContentFilter contentFilter) {
        this.contentFilter = contentFilter;
    }

    public void setRequestModel(final LazyDataModel<RequestType> requestModel) {
        this.requestModel = requestModel;
    }

    public void setRequestsSearch(final List<RequestType> requestsSearch) {
        this.requestsSearch = requestsSearch;
    }

    public void setSearchCount(final Integer searchCount) {
        this.searchCount = searchCount;
    }
}
