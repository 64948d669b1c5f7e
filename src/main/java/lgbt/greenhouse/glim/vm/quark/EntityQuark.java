/*
 * Wraps a game entity as an ENTITY quark on the Ethos VM stack; the stack listing shows it by the
 * entity's display name.
 */
package lgbt.greenhouse.glim.vm.quark;

import net.minecraft.world.entity.Entity;

public record EntityQuark(Entity value) implements Quark<Entity> {
    public static EntityQuark of(Entity entity) {
        return new EntityQuark(entity);
    }

    @Override
    public Type type() {
        return Type.ENTITY;
    }

    @Override
    public String toString() {
        return this.value.getName().getString();
    }
}
