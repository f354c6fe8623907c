// Stand-in for Mojang's authlib, which Maven Central does not serve: only what the plug-in calls.
package com.mojang.authlib.properties;

public class Property {
    private final String name;
    private final String value;

    public Property(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
