// Stand-in for Minecraft: what a player may do (fly, build instantly, ...), saved as a packed record.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean invulnerable;
    public boolean flying;
    public boolean mayfly;
    public boolean instabuild;

    public Packed pack() { return new Packed(invulnerable, flying, mayfly, instabuild); }

    public void apply(Packed packed) {
        this.invulnerable = packed.invulnerable();
        this.flying = packed.flying();
        this.mayfly = packed.mayfly();
        this.instabuild = packed.instabuild();
    }

    public record Packed(boolean invulnerable, boolean flying, boolean mayfly, boolean instabuild) {
    }
}
