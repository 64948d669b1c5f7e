// Stand-in for Minecraft: an entity with health, attributes and held items.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final AttributeMap attributes = new AttributeMap(Attributes.SCALE, Attributes.STEP_HEIGHT);
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health = 20;
    private DamageSource lastDamageSource;

    public LivingEntity(Level level, float width, float height) { super(level, width, height); }

    public AttributeMap getAttributes() { return attributes; }

    @Override
    protected float scale() { return (float) attributes.getValue(Attributes.SCALE); }

    public float getHealth() { return health; }

    /**
     * Only the floor of zero applies, where the game also caps health at the entity's maximum
     * health.
     */
    public void setHealth(float health) { this.health = Math.max(0, health); }

    public boolean isDeadOrDying() { return health <= 0; }

    public DamageSource getLastDamageSource() { return lastDamageSource; }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (isDeadOrDying()) return false;
        lastDamageSource = source;
        // The full amount comes off, with no armour and no invulnerability window as in the game.
        setHealth(health - amount);
        return true;
    }

    @Override
    public void kill(ServerLevel level) { setHealth(0); }

    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }
}
