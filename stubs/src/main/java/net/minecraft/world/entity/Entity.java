// Stand-in for Minecraft: an entity with a position, motion, fire ticks, a box and Fabric attachments.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity implements AttachmentTarget {
    private static int nextId = 1;
    private int id = nextId++;
    protected Level level;
    private final float width;
    private final float height;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private float xRot;
    private int remainingFireTicks;
    private boolean removed;
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
    private final Map<AttachmentType<?>, Event<?>> attachedSetEvents = new HashMap<>();

    public Entity(Level level, float width, float height) {
        this.level = level;
        this.width = width;
        this.height = height;
    }

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public Level level() { return level; }

    /**
     * The class's simple name stands in for a name, where the game's Entity gives the custom name
     * if one is set, else the entity type's name.
     */
    public Component getName() { return Component.literal(getClass().getSimpleName()); }

    public Vec3 position() { return position; }

    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }

    public BlockPos blockPosition() { return BlockPos.containing(position); }

    protected float scale() { return 1; }

    public float getEyeHeight() { return height * scale() * 0.85F; }

    public Vec3 getEyePosition() { return position.add(0, getEyeHeight(), 0); }

    /** Yaw and pitch in degrees, as the game keeps them. */
    public void setRot(float yRot, float xRot) {
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public Vec3 getHeadLookAngle() {
        double yaw = Math.toRadians(yRot);
        double pitch = Math.toRadians(xRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public AABB getBoundingBox() {
        double halfWidth = width * scale() / 2;
        return new AABB(position.x() - halfWidth, position.y(), position.z() - halfWidth,
                position.x() + halfWidth, position.y() + height * scale(), position.z() + halfWidth);
    }

    public Vec3 getDeltaMovement() { return deltaMovement; }

    public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }

    public void addDeltaMovement(Vec3 delta) { deltaMovement = deltaMovement.add(delta); }

    public void igniteForTicks(int ticks) { remainingFireTicks = Math.max(remainingFireTicks, ticks); }

    public int getRemainingFireTicks() { return remainingFireTicks; }

    public void teleportRelative(double dx, double dy, double dz) { position = position.add(dx, dy, dz); }

    /**
     * Shares the level's random source, where the game gives each entity its own.
     */
    public RandomSource getRandom() { return level.getRandom(); }

    public SoundSource getSoundSource() { return SoundSource.NEUTRAL; }

    /**
     * Plain entities ignore damage here and return false, where the game's Entity leaves
     * hurtServer abstract for each subclass.
     */
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return false; }

    public void kill(ServerLevel level) { remove(); }

    public void remove() {
        removed = true;
        level.removeEntity(this);
    }

    public boolean isRemoved() { return removed; }

    @Override
    @SuppressWarnings("unchecked")
    public <A> A getAttached(AttachmentType<A> type) { return (A) attachments.get(type); }

    @Override
    public <A> A getAttachedOrCreate(AttachmentType<A> type) {
        A value = getAttached(type);
        if (value == null) {
            value = type.initializer().get();
            setAttached(type, value);
        }
        return value;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <A> A setAttached(AttachmentType<A> type, A value) {
        A old = (A) (value == null ? attachments.remove(type) : attachments.put(type, value));
        onAttachedSet(type).invoker().onAttachedSet(old, value);
        syncAttachment(type);
        return old;
    }

    /** Sends a synced attachment's current value to the players its predicate picks; on a client this does nothing. */
    public <A> void syncAttachment(AttachmentType<A> type) {
        if (type.syncCodec() == null || !(level instanceof ServerLevel serverLevel)) return;
        A value = getAttached(type);
        for (ServerPlayer player : List.copyOf(serverLevel.getServer().getPlayerList().getPlayers())) {
            if (type.syncPredicate().test(this, player)) player.connection.sendAttachment(this, type, value);
        }
    }

    @Override
    public boolean hasAttached(AttachmentType<?> type) { return attachments.containsKey(type); }

    public Map<AttachmentType<?>, Object> attachments() { return attachments; }

    @Override
    @SuppressWarnings("unchecked")
    public <A> Event<OnAttachedSet<A>> onAttachedSet(AttachmentType<A> type) {
        return (Event<OnAttachedSet<A>>) attachedSetEvents.computeIfAbsent(type, key -> new Event<OnAttachedSet<A>>(
                listeners -> (oldValue, newValue) -> listeners.forEach(listener -> listener.onAttachedSet(oldValue, newValue))));
    }
}
