// Stand-in for Mojang's authlib, which Maven Central does not serve: a profile's properties by name.
package com.mojang.authlib.properties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PropertyMap {
    private final Map<String, List<Property>> properties = new HashMap<>();

    public boolean put(String name, Property property) {
        return properties.computeIfAbsent(name, key -> new ArrayList<>()).add(property);
    }
}
