// Stand-in for Minecraft's net.minecraft.client.Minecraft.
package net.minecraft.client;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.ModelManager;

public class Minecraft {
    private static Minecraft instance;
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    private final EntityModelSet entityModels;
    private final ItemRenderer itemRenderer;
    private final ModelManager modelManager;

    public Minecraft(EntityModelSet entityModels, ItemRenderer itemRenderer, ModelManager modelManager) {
        this.entityModels = entityModels;
        this.itemRenderer = itemRenderer;
        this.modelManager = modelManager;
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public EntityModelSet m_167973_() {
        return entityModels;
    }

    public ItemRenderer m_91291_() {
        return itemRenderer;
    }

    public ModelManager m_91304_() {
        return modelManager;
    }
}
