// Stand-in for the host (Minecraft): an entity's value of one attribute: base plus additions, then multipliers.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation;

public class AttributeInstance {
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private double baseValue;

    public AttributeInstance(Attribute attribute) {
        this.baseValue = attribute.getDefaultValue();
    }

    public void m_22100_(double value) {
        baseValue = value;
    }

    public double m_22115_() {
        return baseValue;
    }

    public boolean m_22109_(AttributeModifier modifier) {
        return modifiers.containsKey(modifier.getId());
    }

    public void m_22118_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.getId(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }

    /**
     * Host adds a permanent, saved modifier; here it is the same as transient.
     */
    public void m_22125_(AttributeModifier modifier) {
        m_22118_(modifier);
    }

    public void m_22120_(UUID id) {
        modifiers.remove(id);
    }

    public void m_22130_(AttributeModifier modifier) {
        m_22120_(modifier.getId());
    }

    /**
     * Host clamps ranged attributes' results; this stub never clamps.
     */
    public double m_22135_() {
        double value = baseValue + sum(Operation.ADDITION);
        double result = value * (1 + sum(Operation.MULTIPLY_BASE));
        for (AttributeModifier modifier : modifiers.values()) {
            if (modifier.getOperation() == Operation.MULTIPLY_TOTAL) result *= 1 + modifier.getAmount();
        }
        return result;
    }

    private double sum(Operation operation) {
        return modifiers.values().stream().filter(m -> m.getOperation() == operation).mapToDouble(AttributeModifier::getAmount).sum();
    }
}
