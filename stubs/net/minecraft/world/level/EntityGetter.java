// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.level;

import java.util.List;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public interface EntityGetter {
    List<Entity> getEntities();

    default <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return getEntities().stream().filter(type::isInstance).map(type::cast)
                .filter(e -> box.contains(e.getX(), e.getY(), e.getZ())).toList();
    }
}
