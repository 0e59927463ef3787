/*
 * Supplies pages of requests to a lazily loaded table. Each load call turns the table's paging
 * offset, page size and column filters into one Filter and asks the request service for that page.
 * The total count returned with the page is kept in a field, and both row-count methods return it,
 * so the count always reflects the most recent load. Filter keys are resolved through the request
 * properties, and each key's declared type decides how the raw filter value is converted.
 */
package ch.telvaro.step.console.model;

import ch.telvaro.step.console.properties.RequestProperties;
import ch.telvaro.step.shared.bi.RequestService;
import ch.telvaro.step.shared.bi.integration.Filter;
import ch.telvaro.step.shared.bi.integration.FilterType;
import ch.telvaro.step.shared.bi.integration.RequestType;
import ch.telvaro.step.shared.bi.integration.RequestTypes;
import ch.telvaro.step.shared.util.XMLUtils;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;

import org.primefaces.model.FilterMeta;
import org.primefaces.model.LazyDataModel;
import org.primefaces.model.SortMeta;

/**
 * Lazy datamodel for paged Request loading.
 *
 * @see RequestService
 *
 */
public class RequestLazyDataModel extends LazyDataModel<RequestType> implements Serializable {

	/** Request service. */
	private transient RequestService requestService;

	/** Settings for filter. */
	private transient RequestProperties requestProperties;

	/** Total rows. */
	private int total;

	/**
	 * Construct item. 
	 * @param requestService {@link RequestService}
	 * @param requestProperties {@link RequestProperties}
	 */
	public RequestLazyDataModel(RequestService requestService, RequestProperties requestProperties) {
		// Both collaborators are transient, so they are not restored if this model is serialized
		// and read back.
		this.requestService = requestService;
		this.requestProperties = requestProperties;
	}

	@Override
	public List<RequestType> load(final int first, final int pageSize, final Map<String, SortMeta> sortBy, final Map<String, FilterMeta> filterBy) {

		Filter filter = new Filter();
		filter.setFirst(first);
		filter.setSize(pageSize);

		for (Map.Entry<String, FilterMeta> entry: filterBy.entrySet()) {
			// The timestamp column filters on a date range: its value is a list of two LocalDates,
			// start at index 0 and end at index 1.
			if (entry.getKey().equals("timestamp")) {
				FilterType before = new FilterType();
				before.setKey(requestProperties.getSearchKey("before"));
				before.setValue(new FilterType.Value());
				before.getValue().setDatetime(XMLUtils.getXMLGregorianCalendar(((ArrayList<LocalDate>)entry.getValue().getFilterValue()).get(1).atStartOfDay().plusHours(23).plusMinutes(59).plusSeconds(59)));

				filter.getFilters().add(before);

				FilterType after = new FilterType();
				after.setKey(requestProperties.getSearchKey("after"));
				after.setValue(new FilterType.Value());
				// The start day begins at midnight, giving an inclusive window from the start of
				// the first day to the end of the last day.
				after.getValue().setDatetime(XMLUtils.getXMLGregorianCalendar(((ArrayList<LocalDate>)entry.getValue().getFilterValue()).get(0).atStartOfDay()));

				filter.getFilters().add(after);
			} else {
				FilterType filterType = new FilterType();
				filterType.setKey(requestProperties.getSearchKey(entry.getKey()));
				filterType.setValue(new FilterType.Value());

				// The resolved key's type picks the value slot. For example, an INTEGER filter
				// typed as "42" is parsed to 42, and non-numeric text throws
				// NumberFormatException. Any type without its own case is passed on as a String.
				switch(filterType.getKey().getType()) {
					case INTEGER: filterType.getValue().setInteger(Integer.parseInt((entry.getValue().getFilterValue())
							.toString())); break;
					case DATE: filterType.getValue().setDate((XMLGregorianCalendar)entry.getValue().getFilterValue()); break;
					case DATETIME: filterType.getValue().setDatetime((XMLGregorianCalendar)entry.getValue().getFilterValue()); break;
					default: filterType.getValue().setString((String)entry.getValue().getFilterValue()); break;
				}
				filter.getFilters().add(filterType);
			}
		}

		RequestTypes requests = requestService.getRequests(filter, false);
		// The total is stored for getRowCount and count and stays 0 until the first load.
		total = requests.getTotalElements();
		return requests.getContent();
	}

	@Override
	public String getRowKey(final RequestType requestType) {
		// The primary key, as text, identifies rows for selection.
		return String.valueOf(requestType.getPkId());
	}

	@Override
	public int getRowCount() {
		return total;
	}

	@Override
	public int count(final Map<String, FilterMeta> filterBy) {
		return total;
	}
}
