// Stand-in for Minecraft: decides how an explosion hurts; the plain one hurts as usual.
package net.minecraft.world.level;

public class ExplosionDamageCalculator {
}
