// Stand-in for the host (Minecraft): a text whose style can be set; the stand-in draws no style.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public interface MutableComponent extends Component {
    MutableComponent m_130940_(ChatFormatting format);
}
