package example;

import java.nio.file.Path;

import com.renrelin.runics.init.ModItems;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;

/**
 * Plays the host's part: loads the mod in the stand-in host, empowers and activates an Algiz rune, and runs /runes status.
 * The player's chat is printed as it arrives.
 */
public class RunicsExample {
    public static void main(String[] args) throws Exception {
        ModLoader.load(Path.of("run"), null);
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        level.m_7967_(player);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.ALGIZ_RUNE.get()));

        // Three hits of 10 reach the 30 damage that empowers the rune; the player heals after each.
        for (int hit = 0; hit < 3; hit++) {
            player.m_6469_(DamageSource.f_19318_, 10.0F);
            player.m_5634_(10.0F);
        }
        player.useItem(InteractionHand.MAIN_HAND);
        MinecraftServer.runCommand(player, "/runes status");
    }
}
