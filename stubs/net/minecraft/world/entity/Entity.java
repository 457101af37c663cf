// Stand-in for the host (Minecraft): an entity: position, flags, fire and the capabilities attached when it is made.
package net.minecraft.world.entity;

import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity implements ICapabilityProvider {
    public int f_19797_;
    public Level f_19853_;
    public boolean inWater;
    private final EntityType<?> type;
    private final UUID uuid = UUID.randomUUID();
    private Map<ResourceLocation, ICapabilityProvider> capabilities = Map.of();
    private double x, y, z;
    private boolean shiftKeyDown;
    private int remainingFireTicks;
    private boolean capsValid = true;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
        MinecraftForge.EVENT_BUS.post(event);
        capabilities = event.getCapabilities();
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        if (!capsValid) return LazyOptional.empty();
        for (ICapabilityProvider provider : capabilities.values()) {
            LazyOptional<T> found = provider.getCapability(cap, side);
            if (found.isPresent()) return found;
        }
        return LazyOptional.empty();
    }

    public void invalidateCaps() {
        capsValid = false;
    }

    public void reviveCaps() {
        capsValid = true;
    }

    /** Host: saves each attached capability that is NBT-serializable, under its key. */
    @SuppressWarnings("unchecked")
    public CompoundTag saveCapabilities() {
        CompoundTag tag = new CompoundTag();
        capabilities.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable<?> serializable) tag.put(key.toString(), ((INBTSerializable<Tag>) serializable).serializeNBT());
        });
        return tag;
    }

    /** Host: loads what saveCapabilities wrote. */
    @SuppressWarnings("unchecked")
    public void loadCapabilities(CompoundTag tag) {
        capabilities.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable<?> serializable) ((INBTSerializable<CompoundTag>) serializable).deserializeNBT(tag.getCompound(key.toString()));
        });
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public UUID m_142081_() {
        return uuid;
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public BlockPos m_142538_() {
        return new BlockPos((int) Math.floor(m_20185_()), (int) Math.floor(m_20186_()), (int) Math.floor(m_20189_()));
    }

    public float m_20270_(Entity other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public boolean m_20069_() {
        return inWater;
    }

    public void m_20260_(boolean down) {
        shiftKeyDown = down;
    }

    public boolean m_6047_() {
        return shiftKeyDown;
    }

    /**
     * Ticks are seconds times 20 with no armour reduction; Minecraft first lowers a living
     * entity's fire time through fire protection.
     */
    public void m_20254_(int seconds) {
        remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
    }

    public int m_20094_() {
        return remainingFireTicks;
    }

    /**
     * Discards the message, and the ServerPlayer here does not override it, while Minecraft's
     * ServerPlayer sends it to the player's chat.
     */
    public void m_6352_(Component message, UUID sender) {
    }

    /**
     * Holds only the entity; Minecraft's source also carries position, level, permission level and
     * name.
     */
    public CommandSourceStack m_20203_() {
        return new CommandSourceStack(this);
    }
}
