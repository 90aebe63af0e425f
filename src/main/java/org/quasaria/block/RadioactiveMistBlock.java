package org.quasaria.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

// Radioactive waste mist: fills air (sprayer, bomb); its emission comes from RadiationCalc.
public class RadioactiveMistBlock extends Block {
    public RadioactiveMistBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
