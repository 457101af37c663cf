// Stand-in for the host (Minecraft): a chat or tooltip text.
package net.minecraft.network.chat;

public interface Component extends FormattedText {
}
