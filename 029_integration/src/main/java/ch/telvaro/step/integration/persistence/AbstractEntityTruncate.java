/*
 * Shortens string fields of an entity to a byte limit before it is saved. After construction each
 * subclass registers itself with the RepositoryViolationService, which later calls checkTruncate.
 * Subclasses pass each field through truncate, which logs the cut and reports it through
 * addNotification. It then shortens the value so that its UTF-8 form plus the '...' suffix fits
 * the limit.
 */
package ch.telvaro.step.integration.persistence;

import java.nio.charset.StandardCharsets;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Abstract bean to do automatically truncation, register in repository
 */
public abstract class AbstractEntityTruncate {

    private static final Logger LOG = LoggerFactory.getLogger(AbstractEntityTruncate.class);

    private final static String TRUNCATE = "...";

    @Resource
    private RepositoryViolationService repositoryViolationService;

    @PostConstruct
    public void init() {
        this.repositoryViolationService.register(this);
    }

    public abstract void checkTruncate(Object entity);

    public abstract void addNotification(Object entity, String message);

    /**
     * Truncate the Object for Database Insert, truncate to maxlength
     */
    protected String truncate(Object entity, String table, String field, String value, Integer length) {
        // The limit counts UTF-8 bytes, not characters: 200 two-byte letters make 400 bytes and
        // are cut at a limit of 255.
        if (value != null && value.getBytes(StandardCharsets.UTF_8).length > length) {
            LOG.debug("Truncated Value of Field '" + field + "' in Entity '" + table
                    + "' (Original length: " + value.length() + ", Allowed: " + length + ")");
            // Add notification of truncate to the Object which is truncated
            this.addNotification(entity, "Value of " + field + "(" + value.substring(0,
                    Math.min(value.length(), length <= 32 ? length : 32)) + "...) has been truncated! Allowed length is " + length);
            value = this.truncateWhenUTF8(value, length) + TRUNCATE;
        }
        return value;
    }

    /**
     * truncate String when encoding is utf8
     */
    private String truncateWhenUTF8(String s, int maxBytes) {
        // Reserves room for the three-byte '...' suffix, so with a limit of 255 the kept prefix
        // may use at most 252 bytes.
        maxBytes -= TRUNCATE.getBytes(StandardCharsets.UTF_8).length;
        int b = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            int skip = 0;
            int more;
            if (c <= 0x007f) {
                more = 1;
            } else if (c <= 0x07FF) {
                more = 2;
            } else if (c <= 0xd7ff) {
                more = 3;
            } else if (c <= 0xdfff) {
                // A surrogate pair counts as one four-byte code point, and its second char is
                // skipped by the loop.
                more = 4;
                skip = 1;
            } else {
                more = 3;
            }
            // Stops before the first character that would overflow, so a multi-byte character is
            // never split.
            if (b + more > maxBytes) {
                return s.substring(0, i);
            }
            b += more;
            i += skip;
        }
        return s;
    }
}
