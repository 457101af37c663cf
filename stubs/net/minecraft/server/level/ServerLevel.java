// Stand-in for the host (Minecraft): the server's world; particles sent are kept.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public record Particle(ParticleOptions type, double x, double y, double z, int count) {
    }

    public final List<Particle> particles = new ArrayList<>();

    public ServerLevel() {
        super(false);
    }

    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        particles.add(new Particle(type, x, y, z, count));
        // Returns count, while Minecraft returns how many players were sent the particles.
        return count;
    }
}
