// Stand-in for Minecraft's net.minecraft.core.HolderGetter.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface HolderGetter<T> {
    Holder.Reference<T> m_255043_(ResourceKey<T> key);

    HolderSet.Named<T> m_254956_(TagKey<T> tag);
}
