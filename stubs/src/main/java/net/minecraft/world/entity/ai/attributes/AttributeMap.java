// Stand-in for Minecraft: the attributes a living entity has.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.Holder;

/**
 * Unlike Minecraft's map, which is built from an attribute supplier, this stub is built from
 * holders.
 */
public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new HashMap<>();

    public AttributeMap(Holder<Attribute>... attributes) {
        for (Holder<Attribute> attribute : attributes) {
            instances.put(attribute.value(), new AttributeInstance(attribute.value().defaultValue()));
        }
    }

    public AttributeInstance getInstance(Holder<Attribute> attribute) { return instances.get(attribute.value()); }

    public double getValue(Holder<Attribute> attribute) {
        AttributeInstance instance = getInstance(attribute);
        if (instance == null) throw new IllegalArgumentException("No attribute " + attribute.value().name());
        return instance.getValue();
    }
}
