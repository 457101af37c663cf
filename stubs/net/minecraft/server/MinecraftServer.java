// Stand-in for the host (Minecraft): the server's side of the host: commands typed by players, logins and respawns.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class MinecraftServer {
    public static final CommandDispatcher<CommandSourceStack> COMMANDS = new CommandDispatcher<>();

    /** Runs a line the player typed, such as "/runes status". */
    public static int runCommand(ServerPlayer player, String line) {
        return COMMANDS.execute(line.startsWith("/") ? line.substring(1) : line, player.m_20203_());
    }

    public static void login(ServerPlayer player) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    /** After a death: the dead player's capabilities are invalidated, a new player takes its place; Clone (wasDeath), then PlayerRespawnEvent, are posted. */
    public static ServerPlayer respawn(ServerPlayer dead) {
        ServerPlayer player = new ServerPlayer((ServerLevel) dead.f_19853_);
        dead.invalidateCaps();
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, dead, true));
        dead.f_19853_.entities.remove(dead);
        player.f_19853_.m_7967_(player);
        if (Minecraft.m_91087_().serverPlayer == dead) Minecraft.m_91087_().connect(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
        return player;
    }
}
