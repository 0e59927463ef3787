/*
 * Opens input streams for subclasses from the file system or the classpath, failing in both cases
 * with a FileNotFoundException naming the path; the caller must close the stream.
 */
package ch.telvaro.step.testtool.util;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public abstract class AbstractSchemaUtil {

    public AbstractSchemaUtil() {
        super();
    }

    protected InputStream readFile(final String path) throws FileNotFoundException {
        try {
            return new FileInputStream(path);
        } catch(final FileNotFoundException e) {
            throw new FileNotFoundException("File not found: " + path);
        }
    }

    protected InputStream readResource(final String path) throws FileNotFoundException {
        // getResourceAsStream returns null for a missing resource, so that case is turned into the
        // same exception readFile throws.
        final InputStream inputStream = Thread.currentThread().getContextClassLoader().getResourceAsStream(path);
        if(inputStream != null) {
            return inputStream;
        } else {
            throw new FileNotFoundException("Resource not found: " + path);
        }
    }
}
