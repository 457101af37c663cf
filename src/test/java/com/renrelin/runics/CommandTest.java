package com.renrelin.runics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

class CommandTest {
    @Test
    void removeTakesTheExactNameFirstThenAFragment() {
        ServerPlayer player = TestHost.player();
        TestHost.cap(player).addActiveRune("algiz");
        TestHost.cap(player).addActiveRune("algiz_inverted");

        MinecraftServer.runCommand(player, "/runes remove algiz");
        assertEquals("§7Removed Algiz rune.", last(player));
        assertEquals(Set.of("algiz_inverted"), TestHost.cap(player).getActiveRunes());

        MinecraftServer.runCommand(player, "/runes remove inv");
        assertEquals("§7Removed Algiz Inverted rune.", last(player));
        assertTrue(TestHost.cap(player).getActiveRunes().isEmpty());

        MinecraftServer.runCommand(player, "/runes remove fehu");
        assertEquals("§cRune 'fehu' not found or not active.", last(player));
    }

    private static String last(ServerPlayer player) {
        return player.chat.get(player.chat.size() - 1);
    }
}
