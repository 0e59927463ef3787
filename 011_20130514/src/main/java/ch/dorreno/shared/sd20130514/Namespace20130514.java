/*
 * Resolves XML namespace prefixes for the 20130514 schema version by delegating to
 * SDNamespaceContext with Version.NS20130514.
 */
package ch.dorreno.shared.sd20130514;

import ch.dorreno.shared.basicshared.SDNamespaceContext;
import ch.dorreno.shared.basicshared.Version;

import java.util.Iterator;

public class Namespace20130514 extends SDNamespaceContext {

    public String getNamespaceURI(String prefix) {
        return super.getNamespaceURI(prefix, Version.NS20130514);
    }

    public String getPrefix(String namespaceURI) {        
        // The reverse lookup calls the base class without any version argument.
        return super.getPrefix(namespaceURI);
    }

    // enumerating prefixes is not supported
    public Iterator getPrefixes(String namespaceURI) {
        return null;
    }

}
