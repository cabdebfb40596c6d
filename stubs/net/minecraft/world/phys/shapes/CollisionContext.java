// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.phys.shapes;

/** Who asks for a shape; the stand-in has no entity-specific shapes. */
public interface CollisionContext {
    static CollisionContext empty() { return new CollisionContext() {}; }
}
