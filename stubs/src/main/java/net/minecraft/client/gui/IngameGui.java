// Stand-in for Minecraft's 1.16 IngameGui.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.util.text.*;

public class IngameGui {
    public final List<String> chat = new ArrayList<>();

    /**
     * Ignores type, unlike Minecraft's routing.
     */
    public void handleChat(ChatType type, ITextComponent message, UUID sender) { chat.add(message.getString()); }
}
