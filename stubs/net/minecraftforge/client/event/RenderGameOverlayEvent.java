// Stand-in for the host (Forge): posted when the HUD is drawn.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraftforge.eventbus.api.Event;

public class RenderGameOverlayEvent extends Event {
    public enum ElementType {
        ALL
    }

    private final PoseStack matrixStack;
    private final ElementType type;

    /**
     * Forge's event also carries partial ticks and the window; this omits them.
     */
    public RenderGameOverlayEvent(PoseStack matrixStack, ElementType type) {
        this.matrixStack = matrixStack;
        this.type = type;
    }

    public PoseStack getMatrixStack() {
        return matrixStack;
    }

    public ElementType getType() {
        return type;
    }

    public static class Post extends RenderGameOverlayEvent {
        public Post(PoseStack matrixStack, ElementType type) {
            super(matrixStack, type);
        }
    }
}
