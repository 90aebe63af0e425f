/*
 * Gives hazmat armor items a HazmatArmorModel in place of the vanilla humanoid armor model. The
 * model is baked on first request from the layer that ModModelLayers returns for the item's tier,
 * then cached in the extension instance: one model for leggings and one for every other slot. On
 * each request the original model is applied to the cached one through copyPose, and only the
 * parts for the worn slot are left visible. Stacks that are not HazmatArmorItem, or that have no
 * tier, keep the original model.
 */
package org.quasaria.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.quasaria.item.HazmatArmorItem;
import org.quasaria.model.HazmatArmorModel;
import org.quasaria.model.ModModelLayers;

public final class HazmatArmorClient {
    public static IClientItemExtensions create() {
        return new IClientItemExtensions() {
            // Both fields are null until first requested. They are filled lazily because the baked
            // layer set is read from the running client.
            private HazmatArmorModel innerModel;
            private HazmatArmorModel outerModel;

            @Override
            public HumanoidModel<?> getHumanoidArmorModel(
                    LivingEntity entity,
                    ItemStack stack,
                    EquipmentSlot slot,
                    HumanoidModel<?> original
            ) {
                // Falling back to original keeps vanilla rendering for any other item that shares
                // this extension.
                if (!(stack.m_41720_() instanceof HazmatArmorItem hazmatItem)) {
                    return original;
                }

                HazmatArmorItem.HazmatTier tier = hazmatItem.getTier();
                if (tier == null) {
                    return original;
                }

                // Leggings use the inner armor layer, everything else the outer one.
                boolean inner = slot == EquipmentSlot.LEGS;
                // Visibility is set last on every call because one cached model serves several
                // slots. The outer model serves HEAD, CHEST and FEET, so parts shown for one slot
                // must be reset before it is drawn for another.
                HazmatArmorModel model = this.getOrCreateModel(tier, inner);
                copyPose(original, model);
                setVisibleParts(model, slot);

                return model;
            }

            private HazmatArmorModel getOrCreateModel(HazmatArmorItem.HazmatTier modelTier, boolean inner) {
                if (inner) {
                    if (this.innerModel == null) {
                        // Built at most once per instance; later calls with any tier return this
                        // same model.
                        this.innerModel = new HazmatArmorModel(Minecraft.m_91087_().m_167973_().m_171103_(
                                ModModelLayers.hazmat(modelTier, true)
                        ));
                    }
                    return this.innerModel;
                }

                if (this.outerModel == null) {
                    this.outerModel = new HazmatArmorModel(Minecraft.m_91087_().m_167973_().m_171103_(
                            ModModelLayers.hazmat(modelTier, false)
                    ));
                }
                return this.outerModel;
            }
        };
    }

    private static void copyPose(HumanoidModel<?> source, HazmatArmorModel target) {
        source.m_102872_(target);
    }

    private static void setVisibleParts(HazmatArmorModel model, EquipmentSlot slot) {
        // The call with false comes before the switch so that each case starts from the same
        // baseline and then turns on only the parts it lists.
        model.m_8009_(false);
        switch (slot) {
            case HEAD:
                model.f_102808_.f_104207_ = true;
                model.f_102809_.f_104207_ = true;
                break;
            case CHEST:
                model.f_102810_.f_104207_ = true;
                model.f_102811_.f_104207_ = true;
                model.f_102812_.f_104207_ = true;
                break;
            case LEGS:
                // LEGS and CHEST both enable f_102810_, and LEGS and FEET share f_102813_ and
                // f_102814_.
                model.f_102810_.f_104207_ = true;
                model.f_102813_.f_104207_ = true;
                model.f_102814_.f_104207_ = true;
                break;
            case FEET:
                model.f_102813_.f_104207_ = true;
                model.f_102814_.f_104207_ = true;
                break;
            // Any other slot gets only the reset made before the switch.
            default:
                break;
        }
    }

    private HazmatArmorClient() {
    }
}
