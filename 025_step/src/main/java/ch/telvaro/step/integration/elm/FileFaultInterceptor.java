/*
 * Writes the request text of an incoming SOAP exchange to disk as a zip archive in a configured
 * failure directory. In the USER_LOGICAL phase, the interceptor takes the first String found in
 * the inbound message's List content. The archive is written under a .tmp name and renamed to .zip
 * once it is closed. A missing request text, I/O errors and a failed rename are logged instead of
 * thrown.
 */
package ch.telvaro.step.integration.elm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.IOUtils;
import org.apache.cxf.binding.soap.SoapMessage;
import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.message.Message;
import org.apache.cxf.phase.AbstractPhaseInterceptor;
import org.apache.cxf.phase.Phase;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;

/**
 * If this class is used, then an exception in incoming document (eg. parseExceptions) will cause a fault file to
 * be written
 *
 */
public class FileFaultInterceptor extends AbstractPhaseInterceptor<SoapMessage> {

    private static final Logger LOG = LoggerFactory.getLogger(FileFaultInterceptor.class);

    /**
     * Resolved from a Spring property, so it is only filled when the interceptor is created as a
     * Spring bean.
     */
    @Value(value = "${failed.filesystem.parent.xml}")
    private String failToReceiveDir;

    public FileFaultInterceptor() {
        super(Phase.USER_LOGICAL);
    }

    @Override
    public void handleMessage(SoapMessage message) throws Fault {
        writeFaultFile((getSOAPMessage(message)));
    }

    /**
     * Extracts the Message Body from the CXF message
     *
     * @param msg CXF Message
     * @return SOAP Message Body
     */
    private String getSOAPMessage(SoapMessage msg) {
        // Reads from the exchange's inbound message rather than the message handed in. Null comes
        // back when there is no inbound message, no List content, or no String element in that
        // list.
        Message inMessage = msg.getExchange().getInMessage();

        if (inMessage == null) {
            return null;
        }

        List<?> params = inMessage.getContent(List.class);
        if (params == null) {
            return null;
        }
        for (Object param : params) {
            if (param instanceof String) {
                return (String) param;
            }
        }
        return null;
    }

    /**
     * Writes a fault file
     *
     * @param msg message to write
     */
    private void writeFaultFile(String msg) {
        if (msg == null || msg.length() == 0) {
            LOG.error("could not write fault file, cannot access request");
            return;
        }

        // The current time in milliseconds names both files. A value of 12345 gives
        // Request-12345.tmp holding the entry Request-12345.xml, which is later renamed to
        // Request-12345.zip.
        String filename = System.currentTimeMillis() + "";

        ZipOutputStream zos = null;
        try {

            File requestFile = new File(failToReceiveDir, "Request-" + filename + ".tmp");

            // Missing parent directories are created. A failed mkdirs is not reported here; it
            // shows up as an IOException when the output stream is opened.
            if (!requestFile.getParentFile().exists()) {
                LOG.warn("Parent directory does not exist. Creating directory " + requestFile.getParentFile().getAbsolutePath());
                if (requestFile.getParentFile().mkdirs()) {
                    LOG.debug("Parent directory created.");
                }
            }

            zos = new ZipOutputStream(new FileOutputStream(requestFile));
            zos.putNextEntry(new ZipEntry("Request-" + filename + ".xml"));
            // getBytes encodes the text with the platform default charset.
            zos.write(msg.getBytes());
            zos.closeEntry();
            IOUtils.closeQuietly(zos);


            // Renaming only after the stream is closed means the .zip name appears only for a
            // finished archive. A failed rename leaves the .tmp file in place.
            boolean success = requestFile.renameTo(new File(failToReceiveDir, "Request-" + filename + ".zip"));

            if (!success) {
                LOG.error("Cannot rename file " + filename);
            }
        } catch (IOException e) {
            LOG.error("Cannot save file Request-" + filename + ".zip", e);
        } finally {
            if (null != zos) {
                try {
                    zos.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
    }

}
