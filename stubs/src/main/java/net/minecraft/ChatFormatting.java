// Stand-in for Minecraft's net.minecraft.ChatFormatting.
package net.minecraft;

public enum ChatFormatting {
    DARK_GREEN, GOLD, GRAY, DARK_GRAY, GREEN, AQUA, RED, YELLOW
}
