// Stand-in for the host (Minecraft): a player: food, chat received (printed and kept), dropping and using items.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public abstract class Player extends LivingEntity {
    public final List<String> chat = new ArrayList<>();
    private final FoodData foodData = new FoodData();

    protected Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    @Override
    public void m_6352_(Component message, UUID sender) {
        chat.add(message.getString());
        System.out.println("[chat] " + message.getString());
    }

    public FoodData m_36324_() {
        return foodData;
    }

    public ItemEntity m_36176_(ItemStack stack, boolean includeThrower) {
        ItemEntity entity = new ItemEntity(f_19853_, m_20185_(), m_20186_(), m_20189_(), stack);
        f_19853_.m_7967_(entity);
        return entity;
    }

    /** Host: a right-click with the item in the hand: posts RightClickItem and, unless cancelled, uses the item. */
    public void useItem(InteractionHand hand) {
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(this, hand))) return;
        ItemStack stack = m_21120_(hand);
        if (!stack.m_41619_()) setItemInHand(hand, stack.m_41720_().m_7203_(f_19853_, this, hand).getObject());
    }
}
