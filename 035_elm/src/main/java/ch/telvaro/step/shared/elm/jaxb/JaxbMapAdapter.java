/*
 * Converts a String-to-String map to and from JaxbSerializableMap, a list of key/value entries, so
 * that JAXB can bind map-typed properties. marshal emits one entry per map entry, in the map's
 * iteration order.
 */
package ch.telvaro.step.shared.elm.jaxb;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public final class JaxbMapAdapter
        extends XmlAdapter<JaxbSerializableMap, Map<String, String>> {

    @Override
    public JaxbSerializableMap marshal( Map<String, String> map ) {
        JaxbSerializableMap myMapType = new JaxbSerializableMap();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            JaxbSerializableMapEntry myMapEntryType = new JaxbSerializableMapEntry(entry.getKey(), entry.getValue());
            myMapType.add(myMapEntryType);
        }

        return myMapType;
    }

    @Override
    public Map<String, String> unmarshal( JaxbSerializableMap jaxbMap ) {
        HashMap<String, String> hashMap;
        hashMap = new HashMap<>();
        for (JaxbSerializableMapEntry myEntryType : jaxbMap) {
            // Entries go into a new HashMap, so when a key appears twice the later entry wins and
            // the result is unordered.
            hashMap.put(myEntryType.getKey(), myEntryType.getValue());
        }

        return hashMap;
    }

}
