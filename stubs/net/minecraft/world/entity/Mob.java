// Stand-in for the host (Minecraft): a mob; setting its target posts LivingSetAttackTargetEvent.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingSetAttackTargetEvent;

public class Mob extends LivingEntity {
    /**
     * Private in the host; writing it here posts no event.
     */
    public LivingEntity f_21362_;

    public Mob(EntityType<?> type, Level level) {
        super(type, level);
    }

    public LivingEntity m_5448_() {
        return f_21362_;
    }

    public void m_6710_(LivingEntity target) {
        f_21362_ = target;
        MinecraftForge.EVENT_BUS.post(new LivingSetAttackTargetEvent(this, target));
    }
}
