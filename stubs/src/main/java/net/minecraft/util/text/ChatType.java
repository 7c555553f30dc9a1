// Stand-in for Minecraft's 1.16 ChatType.
package net.minecraft.util.text;

public enum ChatType {
}
