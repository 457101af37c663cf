// Stand-in for the host (Forge): registers key mappings with the client.
package net.minecraftforge.client;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;

public class ClientRegistry {
    public static void registerKeyBinding(KeyMapping key) {
        Minecraft.m_91087_().keyMappings.add(key);
    }
}
