// Stand-in for the host (Minecraft): the one client: its player, level, font, window, screen and key mappings.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Font f_91062_ = new Font();
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    private final Window window = new Window();
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public ServerPlayer serverPlayer;
    public Screen screen;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public Window m_91268_() {
        return window;
    }

    /**
     * Only stores and initialises the new screen; Minecraft's setScreen also tells the previous
     * screen it was removed, and with no level loaded it opens the title screen for null.
     */
    public void m_91152_(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.m_6575_(this, window.m_85445_(), window.getGuiScaledHeight());
    }

    /** Host: joins the server as the given player. */
    public void connect(ServerPlayer player) {
        serverPlayer = player;
        f_91073_ = new ClientLevel();
        f_91074_ = new LocalPlayer(f_91073_, player);
    }

    /** Host: one client tick. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** Host: one frame: the HUD, then the open screen. */
    public void renderFrame() {
        PoseStack pose = new PoseStack();
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(pose, RenderGameOverlayEvent.ElementType.ALL));
        if (screen != null) screen.m_6305_(pose, 0, 0, 0);
    }
}
