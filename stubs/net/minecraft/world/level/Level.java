// Stand-in for the host (Minecraft): a world: block states by position (air elsewhere), entities, day, sky and light.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public abstract class Level {
    public final boolean f_46443_;
    public final Random f_46441_ = new Random();
    public final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public boolean day = true;
    public boolean skyOpen = true;
    public int brightness = 15;

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public void setBlock(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
    }

    public boolean m_7967_(Entity entity) {
        return entities.add(entity);
    }

    /**
     * Host tests bounding boxes against the box; here only each entity's position.
     */
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return entities.stream().filter(e -> type.isInstance(e) && box.contains(e.m_20185_(), e.m_20186_(), e.m_20189_())).map(type::cast).toList();
    }

    public boolean m_46461_() {
        return day;
    }

    /**
     * Position ignored here and in m_46803_; the host answers per position.
     */
    public boolean m_45527_(BlockPos pos) {
        return skyOpen;
    }

    public int m_46803_(BlockPos pos) {
        return brightness;
    }
}
