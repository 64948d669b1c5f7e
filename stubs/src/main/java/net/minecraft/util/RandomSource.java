// Stand-in for Minecraft: a source of random numbers.
package net.minecraft.util;

import java.util.Random;

/**
 * A class over java.util.Random here, where the game's RandomSource is an interface.
 */
public class RandomSource {
    private final Random random;

    public RandomSource(long seed) { this.random = new Random(seed); }

    public static RandomSource create() { return new RandomSource(System.nanoTime()); }

    public int nextInt(int bound) { return random.nextInt(bound); }

    public float nextFloat() { return random.nextFloat(); }
}
