/*
 * A plain block that adds no behaviour beyond Block and only passes on its properties.
 */
package org.quasaria.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ReactorPartBlock extends Block {
    public ReactorPartBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
