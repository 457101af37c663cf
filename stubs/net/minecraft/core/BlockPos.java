// Stand-in for the host (Minecraft): a block's position.
package net.minecraft.core;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos m_142082_(int dx, int dy, int dz) {
        return new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz);
    }

    public BlockPos m_7495_() {
        return m_142082_(0, -1, 0);
    }

    public BlockPos m_7949_() {
        return this;
    }
}
