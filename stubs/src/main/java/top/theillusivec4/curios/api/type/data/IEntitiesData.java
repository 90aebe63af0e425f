// Stand-in for Curios's top.theillusivec4.curios.api.type.data.IEntitiesData.
package top.theillusivec4.curios.api.type.data;

import net.minecraft.world.entity.EntityType;

public interface IEntitiesData {
    IEntitiesData addPlayer();

    IEntitiesData addEntities(EntityType<?>... entities);

    IEntitiesData addSlots(String... slots);
}
