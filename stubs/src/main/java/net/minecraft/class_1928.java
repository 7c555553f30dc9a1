// Stand-in for Minecraft's GameRules (Fabric name).
package net.minecraft;

import java.util.*;

public class class_1928 {
    public final Map<class_4313, Boolean> values = new HashMap<>();

    public boolean method_8355(class_4313 key) { return values.getOrDefault(key, key.initial()); }

    public record class_4313(String name, boolean initial) {}
}
