/*
 * Handles server-side Forge events for a rune and pact system whose state lives in each player's
 * RuneCapabilityProvider capability. The capability is attached to players and copied when a
 * player is cloned after death, and pact effects are reapplied through PactEffectHandler on clone,
 * respawn and login. Each end-phase player tick advances the capability, runs the per-tick pact
 * and rune effects, and sends the active rune list to the client; the Kenaz block scan in
 * detectNearbyBlocks runs from that tick every 40 ticks. The hurt, attack, targeting and item-use
 * handlers read the same capability to scale damage, set cooldowns that other handlers check,
 * cancel attacks or clear mob targets.
 */
package com.renrelin.runics.events;

import com.renrelin.runics.capability.RuneCapabilityProvider;
import com.renrelin.runics.config.RunicsConfig;
import com.renrelin.runics.init.ModItems;
import com.renrelin.runics.items.RuneItem;
import com.renrelin.runics.network.KenazDetectionPacket;
import com.renrelin.runics.network.NetworkHandler;
import com.renrelin.runics.network.RuneUpdatePacket;
import com.renrelin.runics.pacts.PactEffectHandler;
import com.renrelin.runics.pacts.PactType;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingSetAttackTargetEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "runics")
public class ServerEventHandler {
    /**
     * Fixed id for the Raidho speed modifier, so the modifier built anew on each tick keeps the
     * same id as the one already on the attribute.
     */
    private static final UUID RAIDHO_SPEED_MODIFIER_UUID = UUID.fromString("0-0-0-0-1");

    @SubscribeEvent
    public static void onAttachCapabilitiesPlayer(AttachCapabilitiesEvent<Entity> event) {
        // Only players get the capability; other entities pass through untouched.
        if (event.getObject() instanceof Player && event.getObject().getCapability(RuneCapabilityProvider.RUNE_CAPABILITY).isPresent() == false) {
            event.addCapability(new ResourceLocation("runics", "rune_capability"), new RuneCapabilityProvider());
        }
    }

    @SubscribeEvent
    public static void onPlayerCloned(PlayerEvent.Clone event) {
        // Only a clone caused by death copies data here; other clones do nothing in this handler.
        if (event.isWasDeath()) {
            // The old player's capabilities are revived so its store can be read, and they are
            // invalidated again once the copy is done.
            event.getOriginal().reviveCaps();
            event.getOriginal().getCapability(RuneCapabilityProvider.RUNE_CAPABILITY).ifPresent(oldStore -> {
                event.getPlayer().getCapability(RuneCapabilityProvider.RUNE_CAPABILITY).ifPresent(newStore -> {
                    // Only the runes, pact, extra slots and max-health reduction are copied; the
                    // cooldowns and the Algiz sneak counter start fresh in the new store.
                    oldStore.getActiveRunes().forEach(newStore::addActiveRune);
                    newStore.setActivePact(oldStore.getActivePact());
                    newStore.setExtraRuneSlots(oldStore.getExtraRuneSlots());
                    newStore.setMaxHealthReduction(oldStore.getMaxHealthReduction());
                    // Pact effects are applied only when a ServerPlayer is the clone, so the new
                    // body gets them straight away.
                    if (newStore.hasPact()) {
                        Player player = event.getPlayer();
                        if (player instanceof ServerPlayer serverPlayer) {
                            PactEffectHandler.applyPactEffects(serverPlayer, newStore.getActivePact());
                        }
                    }
                });
            });
            event.getOriginal().invalidateCaps();
        }
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        // A respawn reapplies the pact and tells the player in chat that it persists; a player
        // with no pact gets neither.
        if (event.getPlayer() instanceof ServerPlayer serverPlayer) {
            serverPlayer.getCapability(RuneCapabilityProvider.RUNE_CAPABILITY).ifPresent(cap -> {
                if (cap.hasPact()) {
                    PactEffectHandler.applyPactEffects(serverPlayer, cap.getActivePact());
                    serverPlayer.m_6352_(new TextComponent("§6Your pact with " + cap.getActivePact().getName() + " endures beyond death."), serverPlayer.m_142081_());
                }
            });
        }
    }

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // Login reapplies pact effects without a chat message, for players who join with a pact
        // already stored.
        if (event.getPlayer() instanceof ServerPlayer serverPlayer) {
            serverPlayer.getCapability(RuneCapabilityProvider.RUNE_CAPABILITY).ifPresent(cap -> {
                if (cap.hasPact()) {
                    PactEffectHandler.applyPactEffects(serverPlayer, cap.getActivePact());
                }
            });
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Runs once per tick in the END phase and only for server players, so client-side player
        // objects are never processed.
        if (event.phase == TickEvent.Phase.END && event.player instanceof ServerPlayer) {
            ServerPlayer player = (ServerPlayer) event.player;
            player.getCapability(RuneCapabilityProvider.RUNE_CAPABILITY).ifPresent(cap -> {
                // The capability's own tick runs before any effect below, so every check in this
                // tick sees its updated state.
                cap.tick();
                
                // Handle Pact effects
                if (cap.hasPact()) {
                    PactType activePact = cap.getActivePact();
                    if (activePact == PactType.PACT_OF_SHADOWS) {
                        // The effect lasts 25 ticks and is reapplied on every tick while the
                        // m_46803_ value at the player's position is 7 or less, so it stays up
                        // under that condition and fades about 25 ticks after it stops holding.
                        if (player.f_19853_.m_46803_(player.m_142538_()) <= 7) {
                            player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 25, 0, false, false, true));
                        }
                        // Both m_45527_ and m_46461_ must hold at the player's position before the
                        // second 25-tick effect is renewed.
                        if (player.f_19853_.m_45527_(player.m_142538_()) && player.f_19853_.m_46461_()) {
                            player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 25, 0, false, false, true));
                        }
                    }
                    if (activePact == PactType.WITHERING_HEART) {
                        // Runs every tick, so this effect is removed again as soon as anything
                        // gives it to the player.
                        player.m_21195_(MobEffects.f_19605_);
                    }
                }
                
                // Jera Rune - Feed the player when hungry
                if (cap.hasActiveRune("jera") && player.m_36324_().m_38721_()) {
                    // The amounts come from config each time; for example a hunger value of 4 with
                    // saturation 0.5 is added on every tick that m_38721_ reports true.
                    player.m_36324_().m_38707_(RunicsConfig.JERA_HUNGER_AMOUNT.get(), RunicsConfig.JERA_SATURATION_AMOUNT.get().floatValue());
                }

                // Kenaz Rune - Detect nearby blocks matching held item
                if (RunicsConfig.KENAZ_ENABLED.get() && cap.hasActiveRune("kenaz") && event.player.f_19797_ % 40 == 0) {
                    // The f_19797_ counter taken modulo 40 limits the costly scan to once in every
                    // 40 ticks.
                    detectNearbyBlocks(player);
                }

                // Raidho Rune - Speed boost
                AttributeInstance speedAttribute = player.m_21051_(Attributes.f_22279_);
                // A new modifier object is built each tick from the current config value, using
                // MULTIPLY_TOTAL, so a changed multiplier is read here each tick.
                AttributeModifier speedModifier = new AttributeModifier(RAIDHO_SPEED_MODIFIER_UUID, "RaidhoRuneSpeed", RunicsConfig.RAIDHO_SPEED_MULTIPLIER.get(), AttributeModifier.Operation.MULTIPLY_TOTAL);

                if (cap.hasActiveRune("raidho")) {
                    BlockState blockState = player.f_19853_.m_8055_(player.m_142538_().m_7495_());
                    // Standing on one of three specific blocks feeds the player by the Raidho
                    // config amounts, but only while m_38721_ reports true.
                    if (blockState.m_60713_(Blocks.f_50069_) || blockState.m_60713_(Blocks.f_50652_) || blockState.m_60713_(Blocks.f_152481_)) {
                        if (player.m_36324_().m_38721_()) {
                            player.m_36324_().m_38707_(RunicsConfig.RAIDHO_HUNGER_AMOUNT.get(), RunicsConfig.RAIDHO_SATURATION_AMOUNT.get().floatValue());
                        }
                    }
                    // The presence check stops the same modifier from being added twice while the
                    // rune stays active.
                    if (!speedAttribute.m_22109_(speedModifier)) {
                        speedAttribute.m_22125_(speedModifier);
                    }
                } else {
                    // When the rune is gone the modifier is removed, so the speed bonus ends on
                    // the first tick without Raidho.
                    if (speedAttribute.m_22109_(speedModifier)) {
                        speedAttribute.m_22130_(speedModifier);
                    }
                }

                // Inverted Algiz Rune
                if (cap.hasActiveRune("algiz_inverted")) {
                    if (player.m_6047_()) {
                        // The counter grows by one on each sneaking tick and falls back to 0 on
                        // any tick without sneaking or without the rune.
                        cap.setAlgizInvertedSneakTicks(cap.getAlgizInvertedSneakTicks() + 1);
                        // The test is strictly greater than, so with a config value of 60 the
                        // effect first applies on the 61st tick in a row and is then renewed every
                        // tick while sneaking goes on.
                        if (cap.getAlgizInvertedSneakTicks() > RunicsConfig.ALGIZ_INVERTED_SNEAK_TIME.get()) {
                            player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, RunicsConfig.ALGIZ_INVERTED_INVISIBILITY_DURATION.get(), 0, false, false, true));
                        }
                    } else {
                        cap.setAlgizInvertedSneakTicks(0);
                    }
                } else {
                    cap.setAlgizInvertedSneakTicks(0);
                }
                
                // Sent on every tick; for active runes jera and kenaz the payload is "jera,kenaz",
                // and an empty set sends an empty string.
                NetworkHandler.sendToPlayer(new RuneUpdatePacket(String.join(",", cap.getActiveRunes())), player);
            });
        }
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // Handle Pact effects for attacker
        if (event.getSource().m_7639_() instanceof Player attacker) {
            attacker.getCapability(RuneCapabilityProvider.RUNE_CAPABILITY).ifPresent(cap -> {
                if (cap.hasPact()) {
                    PactType activePact = cap.getActivePact();
                    
                    if (activePact == PactType.GLASS_CANNON) {
                        // Glass Cannon doubles the outgoing damage, so 6 becomes 12.
                        event.setAmount(event.getAmount() * 2.0F);
                    }
                    
                    if (activePact == PactType.WRATHBOUND) {
                        // Health is taken as a fraction of max health; at 8 of 20 the fraction is
                        // 0.4, which is not above 0.5, so 10 damage becomes 16, while at 15 of 20
                        // it would become 7.
                        float healthPercentage = attacker.m_21223_() / attacker.m_21233_();
                        if (healthPercentage > 0.5F) {
                            event.setAmount(event.getAmount() * 0.7F);
                        } else {
                            event.setAmount(event.getAmount() * 1.6F);
                        }
                    }
                    
                    if (activePact == PactType.WITHERING_HEART) {
                        // Healing is 20 percent of the amount at this point, so a 10-damage hit
                        // heals the attacker by 2.
                        float healAmount = event.getAmount() * 0.2F;
                        attacker.m_5634_(healAmount);
                    }
                    
                    if (activePact == PactType.PACT_OF_WEBBED_FATE) {
                        event.setAmount(event.getAmount() * 0.8F); // 20% reduced damage dealt
                    }
                }

                // Sowulo - Ignite the target
                if (cap.hasActiveRune("sowulo")) {
                    // Sets the hurt entity on fire for the configured duration whether or not the
                    // attacker holds a pact.
                    event.getEntityLiving().m_20254_(RunicsConfig.SOWULO_FIRE_DURATION.get());
                }
                
                // Eihwaz - Start cooldown on attack
                if (cap.hasActiveRune("eihwaz")) {
                    // Dealing damage restarts the Eihwaz cooldown, during which onMobTarget does
                    // not strip mob targets.
                    cap.setEihwazCooldown(RunicsConfig.EIHWAZ_COOLDOWN_DURATION.get());
                }
            });
        }
        
        if (event.getEntityLiving() instanceof Player) {
            Player player = (Player) event.getEntityLiving();

            // Turn matching items lying in water nearby into runic gems
            if (!player.f_19853_.f_46443_) {
                // The search box is the player's block grown by 3 in each direction, so items up
                // to about three blocks away are checked each time the player is hurt.
                AABB searchBox = new AABB(player.m_142538_()).m_82400_(3.0);
                player.f_19853_.m_45976_(ItemEntity.class, searchBox).forEach(itemEntity -> {
                    if (itemEntity.m_32055_().m_150930_(Items.f_42616_) && itemEntity.m_20069_()) {
                        // The whole stack is consumed and a stack of RUNIC_GEM of the same size
                        // spawns at the old item's position, so 5 items become 5 gems.
                        int count = itemEntity.m_32055_().m_41613_();
                        itemEntity.m_32055_().m_41774_(count);
                        player.f_19853_.m_7967_(new ItemEntity(player.f_19853_, itemEntity.m_20185_(), itemEntity.m_20186_(), itemEntity.m_20189_(), new ItemStack(ModItems.RUNIC_GEM.get(), count)));
                    }
                });
            }
            
            // Runic Item Activation
            ItemStack mainHandItem = player.m_21205_();
            if (mainHandItem.m_41720_() instanceof RuneItem) {
                // The tag is read from m_41784_ and written back through m_41751_, so the damage
                // tally stays on this item stack.
                CompoundTag tag = mainHandItem.m_41784_();
                // Once RuneEnabled is set the stack stops counting damage.
                if (!tag.m_128471_("RuneEnabled")) {
                    float damageTaken = tag.m_128457_("RuneDamageTaken");
                    // The amount added already includes attacker-side multipliers but not this
                    // player's own reductions, which run later; with a threshold of 20, a stored
                    // 15 plus a 6-damage hit gives 21, enabling the rune and removing the tally.
                    damageTaken += event.getAmount();
                    if (damageTaken >= RunicsConfig.RUNE_ACTIVATION_DAMAGE.get()) {
                        tag.m_128379_("RuneEnabled", true);
                        tag.m_128473_("RuneDamageTaken");
                        player.m_6352_(new TextComponent("Your rune is now empowered!"), player.m_142081_());
                    } else {
                        tag.m_128350_("RuneDamageTaken", damageTaken);
                    }
                    mainHandItem.m_41751_(tag);
                }
            }

            // Damage modification based on runes
            player.getCapability(RuneCapabilityProvider.RUNE_CAPABILITY).ifPresent(cap -> {
                // Handle Pact effects
                if (cap.hasPact()) {
                    PactType activePact = cap.getActivePact();
                    
                    if (activePact == PactType.PHANTOM_STEP_PACT) {
                        // Phantom Step raises incoming damage by 5 percent before any rune
                        // reduction, so 10 becomes 10.5 and Algiz then scales that value.
                        event.setAmount(event.getAmount() * 1.05F); // +5% damage taken
                    }
                    
                    // While the m_20069_ check on the player holds, any damage is raised to the
                    // largest float, and later reductions scale that huge value instead of
                    // replacing it.
                    if (activePact == PactType.LAVABORN_PACT && player.m_20069_()) {
                        // Force death if player pacted with lava and enters water
                        event.setAmount(Float.MAX_VALUE);
                        player.m_6352_(new TextComponent("§4Fire and water cannot coexist. You are consumed..."), player.m_142081_());
                    }
                    
                    // Lavaborn Pact - Lava Resistance (10 minute cooldown)
                    if (activePact == PactType.LAVABORN_PACT && cap.getLavabornCooldown() == 0) {
                        DamageSource source = event.getSource();
                        if (source.m_19384_() || source.toString().contains("lava") || source.toString().contains("fire")) {
                            // 200 times 18 is 3600 ticks, which is 3 minutes at 20 ticks per
                            // second.
                            player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 200 * 18, 0)); // 3 minutes
                            player.m_6352_(new TextComponent("§6The flames embrace you! Fire resistance granted."), player.m_142081_());
                            // 12000 ticks is 10 minutes at 20 ticks per second; until it returns
                            // to 0 no new resistance is granted.
                            cap.setLavabornCooldown(200 * 60); // 10 minute cooldown
                        }
                    }
                }

                if (cap.hasActiveRune("algiz")) {
                    // The config value is a fraction; with 0.25, an 8-damage hit becomes 6.
                    event.setAmount(event.getAmount() * (1.0F - RunicsConfig.ALGIZ_DAMAGE_REDUCTION.get().floatValue()));
                }
                // Only damage whose source entity from m_7639_ is an Animal is reduced here, using
                // the Ansuz fraction.
                if (cap.hasActiveRune("ansuz") && event.getSource().m_7639_() instanceof Animal) {
                    event.setAmount(event.getAmount() * (1.0F - RunicsConfig.ANSUZ_ANIMAL_DAMAGE_REDUCTION.get().floatValue()));
                }
                // Isa triggers only when its cooldown is 0 and sets the cooldown even when no
                // entity was in range.
                if (cap.hasActiveRune("isa") && cap.getIsaCooldown() == 0) {
                    AABB freezeArea = new AABB(player.m_142538_()).m_82400_(5.0);
                    player.f_19853_.m_45976_(LivingEntity.class, freezeArea).forEach(entity -> {
                        // Monsters are always affected, and other mobs only when their m_5448_
                        // target is this player; the player is left out.
                        if (entity != player && (entity instanceof Monster || (entity instanceof Mob && ((Mob) entity).m_5448_() == player))) {
                            entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, RunicsConfig.ISA_FREEZE_DURATION.get(), RunicsConfig.ISA_SLOWNESS_LEVEL.get()));
                            entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, RunicsConfig.ISA_FREEZE_DURATION.get(), RunicsConfig.ISA_WEAKNESS_LEVEL.get()));
                        }
                    });
                    cap.setIsaCooldown(RunicsConfig.ISA_COOLDOWN.get());
                }
                
                // Taking damage also restarts the Eihwaz cooldown, just as dealing it does above.
                if (cap.hasActiveRune("eihwaz")) {
                    cap.setEihwazCooldown(RunicsConfig.EIHWAZ_COOLDOWN_DURATION.get());
                }
                
                if (cap.hasActiveRune("algiz_inverted")) {
                    // Being hurt resets the sneak counter, so the invisibility timer from
                    // onPlayerTick starts over.
                    cap.setAlgizInvertedSneakTicks(0);
                }
            });
        }
    }

    @SubscribeEvent
    public static void onMobTarget(LivingSetAttackTargetEvent event) {
        if (event.getTarget() instanceof Player) {
            Player player = (Player) event.getTarget();
            // Only mob targeting a player is handled; other targets and non-mob attackers are
            // ignored.
            if (event.getEntity() instanceof Mob) {
                Mob mob = (Mob) event.getEntity();
                player.getCapability(RuneCapabilityProvider.RUNE_CAPABILITY).ifPresent(cap -> {
                    // Eihwaz - Mobs won't target when sneaking or far away
                    if (cap.hasActiveRune("eihwaz") && cap.getEihwazCooldown() == 0) {
                        // While the cooldown is 0, the target is cleared if the player sneaks or
                        // stands farther away than the configured distance.
                        if (player.m_6047_() || player.m_20270_(event.getEntity()) > RunicsConfig.EIHWAZ_DETECTION_DISTANCE.get()) {
                            mob.m_6710_(null);
                        }
                    }
                    
                    // Lavaborn Pact - Nether mobs won't attack unless attacked
                    if (cap.hasPact() && cap.getActivePact() == PactType.LAVABORN_PACT) {
                        // A null registry name falls back to an empty string, which matches none
                        // of the ids below.
                        String mobType = event.getEntity().m_6095_().getRegistryName() != null ? event.getEntity().m_6095_().getRegistryName().toString() : "";
                        // Nether mobs drop the target unless the player hurt this mob within the
                        // last 200 ticks.
                        if (isNetherMob(mobType) && !hasPlayerAttackedRecently(player, mob)) {
                            mob.m_6710_(null);
                        }
                        
                        // Piglins don't attack at all
                        if (mobType.equals("minecraft:piglin") || mobType.equals("minecraft:piglin_brute")) {
                            mob.m_6710_(null);
                        }
                    }
                });
            }
        }
    }

    @SubscribeEvent
    public static void onLivingAttack(LivingAttackEvent event) {
        // Runs only when an Animal attacks a player; with Ansuz active the whole attack event is
        // canceled.
        if (event.getSource().m_7639_() instanceof Animal && event.getEntityLiving() instanceof Player) {
            Player player = (Player) event.getEntityLiving();
            player.getCapability(RuneCapabilityProvider.RUNE_CAPABILITY).ifPresent(cap -> {
                if (cap.hasActiveRune("ansuz")) {
                    event.setCanceled(true);
                }
            });
        }
    }
    
    @SubscribeEvent
    public static void onPlayerInteract(PlayerInteractEvent.RightClickItem event) {
        Player player = event.getPlayer();
        // Only the item Items.f_42740_ is handled; any other right-clicked item passes through.
        if (event.getItemStack().m_41720_() == Items.f_42740_) {
            player.getCapability(RuneCapabilityProvider.RUNE_CAPABILITY).ifPresent(cap -> {
                if (cap.hasPact()) {
                    PactType activePact = cap.getActivePact();
                    if (activePact == PactType.STONE_PACT || activePact == PactType.OATH_OF_IRON_WALL) {
                        event.setCanceled(true);
                        // Drop shield on ground
                        player.m_36176_(event.getItemStack().m_41777_(), false);
                        event.getItemStack().m_41774_(event.getItemStack().m_41613_());
                        player.m_6352_(new TextComponent("§cYour pact prevents you from using shields!"), player.m_142081_());
                    }
                }
            });
        }
    }
    
    private static void detectNearbyBlocks(Player player) {
        // Both casts are checked first, so the scan only runs in a ServerLevel for a ServerPlayer.
        if (player.f_19853_ instanceof ServerLevel) {
            ServerLevel serverWorld = (ServerLevel) player.f_19853_;
            if (player instanceof ServerPlayer) {
                ServerPlayer serverPlayer = (ServerPlayer) player;
                ItemStack heldItem = player.m_21205_();
                
                // Each early exit sends an empty detection packet with count 0, which is how the
                // client is told to clear earlier results.
                if (heldItem.m_41619_()) {
                    // Clear detections if no item held
                    NetworkHandler.sendToPlayer(new KenazDetectionPacket(new ArrayList<>(), "", 0), serverPlayer);
                    return;
                }
                
                String targetBlockName = "";
                
                // A held block is searched for by its own registry name, while a held item is
                // mapped to the ore block listed for it.
                if (heldItem.m_41720_() instanceof BlockItem) {
                    // If holding a block, detect that block directly
                    BlockItem blockItem = (BlockItem) heldItem.m_41720_();
                    targetBlockName = blockItem.m_40614_().getRegistryName() != null ? blockItem.m_40614_().getRegistryName().toString() : "";
                } else {
                    // If holding an item, detect its corresponding ore block
                    String itemName = heldItem.m_41720_().getRegistryName() != null ? heldItem.m_41720_().getRegistryName().toString() : "";
                    
                    if (itemName.equals("minecraft:iron_ingot")) {
                        targetBlockName = "minecraft:iron_ore";
                    } else if (itemName.equals("minecraft:gold_ingot")) {
                        targetBlockName = "minecraft:gold_ore";
                    } else if (itemName.equals("minecraft:diamond")) {
                        targetBlockName = "minecraft:diamond_ore";
                    } else if (itemName.equals("minecraft:emerald")) {
                        targetBlockName = "minecraft:emerald_ore";
                    } else if (itemName.equals("minecraft:coal")) {
                        targetBlockName = "minecraft:coal_ore";
                    } else if (itemName.equals("minecraft:copper_ingot")) {
                        targetBlockName = "minecraft:copper_ore";
                    } else if (itemName.equals("minecraft:redstone")) {
                        targetBlockName = "minecraft:redstone_ore";
                    } else if (itemName.equals("minecraft:lapis_lazuli")) {
                        targetBlockName = "minecraft:lapis_ore";
                    } else if (itemName.equals("minecraft:netherite_scrap")) {
                        // Netherite scrap maps to ancient_debris, whose name lacks "_ore", so the
                        // deepslate check below never runs for it.
                        targetBlockName = "minecraft:ancient_debris";
                    } else {
                        // If it's not a recognized ore item, clear detections
                        NetworkHandler.sendToPlayer(new KenazDetectionPacket(new ArrayList<>(), "", 0), serverPlayer);
                        return;
                    }
                }
                
                // This is empty only when a held block's registry name is null, since each item
                // path either sets a name or returns.
                if (!targetBlockName.isEmpty()) {
                    BlockPos playerPos = player.m_142538_();
                    // The loop covers a cube 16 blocks out on each axis, 33 by 33 by 33, or 35937
                    // positions per scan.
                    int range = 16;
                    List<BlockPos> foundBlocks = new ArrayList<>();
                    
                    for (int x = -range; x <= range; x++) {
                        for (int y = -range; y <= range; y++) {
                            for (int z = -range; z <= range; z++) {
                                BlockPos checkPos = playerPos.m_142082_(x, y, z);
                                BlockState blockState = player.f_19853_.m_8055_(checkPos);
                                String blockName = blockState.m_60734_().getRegistryName() != null ? blockState.m_60734_().getRegistryName().toString() : "";
                                
                                // Check for exact match or deepslate variant
                                boolean matches = blockName.equals(targetBlockName);
                                // For an ore name a second id is built by inserting "deepslate_"
                                // after the namespace, so "minecraft:iron_ore" also matches
                                // "minecraft:deepslate_iron_ore".
                                if (!matches && targetBlockName.contains("_ore")) {
                                    // Check deepslate variant
                                    String deepslateVariant = targetBlockName.replace("minecraft:", "minecraft:deepslate_");
                                    matches = blockName.equals(deepslateVariant);
                                }
                                // Gold ore also accepts the nether gold ore block as a match.
                                if (!matches && targetBlockName.equals("minecraft:gold_ore")) {
                                    // Check nether gold ore too
                                    matches = blockName.equals("minecraft:nether_gold_ore");
                                }
                                
                                if (matches) {
                                    // The list holds the result of m_7949_ on checkPos, not the
                                    // loop's own position object.
                                    foundBlocks.add(checkPos.m_7949_());
                                    
                                    // Particle effect just above the found block
                                    double particleX = checkPos.m_123341_() + 0.5;
                                    double particleY = checkPos.m_123342_() + 1.2;
                                    double particleZ = checkPos.m_123343_() + 0.5;
                                    
                                    // Two particles are spawned for each match, spread by 0.2 on
                                    // each axis with speed 0.02.
                                    serverWorld.m_8767_(ParticleTypes.f_123744_, particleX, particleY, particleZ, 
                                        2, 0.2, 0.2, 0.2, 0.02);
                                }
                            }
                        }
                    }
                    
                    // Send detection packet with the found blocks and the block type
                    NetworkHandler.sendToPlayer(new KenazDetectionPacket(foundBlocks, targetBlockName, foundBlocks.size()), serverPlayer);
                } else {
                    // Reached when the held block has no registry name, giving the client the same
                    // cleared state as the early exits.
                    NetworkHandler.sendToPlayer(new KenazDetectionPacket(new ArrayList<>(), "", 0), serverPlayer);
                }
            }
        }
    }
    
    /**
     * Matches one of nine fixed entity ids exactly; an empty string or any other id returns false.
     */
    private static boolean isNetherMob(String mobType) {
        return mobType.equals("minecraft:zombie_pigman") ||
               mobType.equals("minecraft:zombified_piglin") ||
               mobType.equals("minecraft:piglin") ||
               mobType.equals("minecraft:piglin_brute") ||
               mobType.equals("minecraft:hoglin") ||
               mobType.equals("minecraft:ghast") ||
               mobType.equals("minecraft:blaze") ||
               mobType.equals("minecraft:wither_skeleton") ||
               mobType.equals("minecraft:magma_cube");
    }
    
    /**
     * Both conditions must hold: with a mob f_19797_ of 1000 and an m_21213_ of 850 the gap is 150
     * ticks, under 200, so this returns true if m_142581_ is this player.
     */
    private static boolean hasPlayerAttackedRecently(Player player, Mob mob) {
        // Check if the player was the last to hurt the mob, within the last 200 ticks
        return mob.m_142581_() == player && mob.f_19797_ - mob.m_21213_() < 200; // 10 seconds
    }
}
