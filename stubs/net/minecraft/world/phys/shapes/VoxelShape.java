// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.world.phys.AABB;

/** A shape as the boxes it is made of, in block units. */
public class VoxelShape {
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    public VoxelShape m_83296_() { return new VoxelShape(boxes); }
    public List<AABB> toAabbs() { return boxes; }
}
