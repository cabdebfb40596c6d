// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    int m_188503_(int bound);
    float nextFloat();

    static RandomSource create(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            @Override public int m_188503_(int bound) { return random.nextInt(bound); }
            @Override public float nextFloat() { return random.nextFloat(); }
        };
    }
}
