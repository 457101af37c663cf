// Stand-in for the host (Minecraft): who runs a command.
package net.minecraft.commands;

import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
    private final Entity entity;

    public CommandSourceStack(Entity entity) {
        this.entity = entity;
    }

    public Entity m_81373_() {
        return entity;
    }
}
