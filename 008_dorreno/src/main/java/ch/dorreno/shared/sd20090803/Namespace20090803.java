/*
 * Supplies namespace lookups fixed to the 20090803 schema version by delegating to the shared
 * SDNamespaceContext. Prefix-to-URI lookups pass Version.NS20090803. URI-to-prefix lookups pass
 * straight through, and getPrefixes returns null.
 */
package ch.dorreno.shared.sd20090803;

import ch.dorreno.shared.basicshared.SDNamespaceContext;
import ch.dorreno.shared.basicshared.Version;

import java.util.Iterator;

public class Namespace20090803 extends SDNamespaceContext {
	
	/**
	 * Constructor
	 */
	public Namespace20090803() {
		super();
	}
	
	/* (non-Javadoc)
	 * @see javax.xml.namespace.NamespaceContext#getNamespaceURI(java.lang.String)
	 */
	@Override
	public String getNamespaceURI(String prefix) {
		// The base class resolves the prefix within the 20090803 version, so the same prefix maps
		// to this version's namespaces.
		return super.getNamespaceURI(prefix, Version.NS20090803);
	}
	
	/* (non-Javadoc)
	 * @see javax.xml.namespace.NamespaceContext#getPrefix(java.lang.String)
	 */
	@Override
	public String getPrefix(String namespaceURI) {
		return super.getPrefix(namespaceURI);
	}
	
	/* (non-Javadoc)
	 * @see javax.xml.namespace.NamespaceContext#getPrefixes(java.lang.String)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Iterator getPrefixes(String namespaceURI) {
		return null;
	}
}
