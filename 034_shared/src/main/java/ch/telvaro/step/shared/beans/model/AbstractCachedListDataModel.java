package ch.telvaro.step.shared.beans.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.model.ListDataModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Model with data loading and row caching
 *
 */
public abstract class AbstractCachedListDataModel<T> extends ListDataModel implements Serializable {

    private static final Logger LOG = LoggerFactory.getLogger(AbstractCachedListDataModel.class);

    private static final long serialVersionUID = 1444566263846380011L;

    // cache
    private Map<Integer, T> cache = new HashMap<Integer, T>();
    // property
    private static final boolean DEFAULT_CACHED = true;
    /**
     * Caching is on by default; turning it off only hides cached rows from getCachedRowData, while
     * setCachedRowData still stores them.
     */
    private boolean cached = DEFAULT_CACHED;

    /**
     * Initializer
     */
    public void init() {

        // Subclasses are expected to call setWrappedData from loadData, which also clears the
        // cache.
        loadData(); // fill initial data
    }

    /**
     * Load data
     */
    public abstract void loadData();


    /**
     * Set given list as list data
     */
    @Override
    @SuppressWarnings("unchecked")
    public void setWrappedData(final Object data) {

        if (null == data) {

            // A null list is ignored, so the previous data and cache stay in place.
            return;
        }

        this.setWrappedData((List<T>) data);
    }

    /**
     * Sets given list as list data and clears the cache
     */
    public void setWrappedData(final List<T> data) {

        super.setWrappedData(data);

        // Cache keys are row indexes, so they would point at the wrong rows once the list is
        // replaced.
        cache.clear();
    }


    /**
     * Returns list data
     */
    @Override
    @SuppressWarnings("unchecked")
    public List<T> getWrappedData() {

        return (List<T>) super.getWrappedData();
    }

    /**
     * Returns current row
     */
    @Override
    @SuppressWarnings("unchecked")
    public T getRowData() {

        return (T) super.getRowData();
    }

    /**
     * Allows event handler to make data available
     *
     * @return cached data at the current row index, null if caching is off
     */
    public T getCachedRowData() {

        if (cached) {

            // Keyed by the current row index; with no row selected the index is -1, so this looks
            // up that key.
            return cache.get(getRowIndex());
        }

        return null;
    }

    /**
     * Allows event handler to make data available
     *
     * @param cached data to put at the current row index
     */
    public void setCachedRowData(final T cached) {

        // Stored even while caching is off, and dropped on the next setWrappedData.
        cache.put(getRowIndex(), cached);
    }

    /**
     * Set whether the model should return cached data.
     */
    public void setCached(final boolean cached) {

        this.cached = cached;
    }
}
