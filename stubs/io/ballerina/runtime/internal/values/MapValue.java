/*
 * Stand-in for the host runtime (a plain replacement, not the real one): only the members this
 * project calls.
 */
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.types.BMapType;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A map value of a map type, keeping its entries in insertion order.
 */
public class MapValue extends AbstractMap<BString, Object> {
    private final BMapType type;
    private final Map<BString, Object> entries;

    public MapValue(BMapType type) {
        this(type, new LinkedHashMap<>());
    }

    private MapValue(BMapType type, Map<BString, Object> entries) {
        this.type = type;
        this.entries = entries;
    }

    public Type getType() {
        return type;
    }

    @Override
    public Object put(BString key, Object value) {
        return entries.put(key, value);
    }

    @Override
    public Set<Entry<BString, Object>> entrySet() {
        return entries.entrySet();
    }

    /**
     * A copy of this map that refuses every change.
     */
    public MapValue readOnlyCopy() {
        return new MapValue(new BMapType(type.getConstrainedType(), true),
                Collections.unmodifiableMap(new LinkedHashMap<>(entries)));
    }
}
