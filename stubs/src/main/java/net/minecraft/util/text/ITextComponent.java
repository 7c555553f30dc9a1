// Stand-in for Minecraft's 1.16 ITextComponent.
package net.minecraft.util.text;

public interface ITextComponent {
    String getString();
}
