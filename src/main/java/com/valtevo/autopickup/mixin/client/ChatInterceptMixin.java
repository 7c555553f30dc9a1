/*
 * A mixin that runs at the start of IngameGui.handleChat and catches chat messages that
 * ClientSyncHandler recognises as sync replies.
 */
package com.valtevo.autopickup.mixin.client;

import com.valtevo.autopickup.client.ClientSyncHandler;

import java.util.UUID;

import net.minecraft.client.gui.IngameGui;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.ITextComponent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(IngameGui.class)
public class ChatInterceptMixin {
    @Inject(method = "handleChat", at = @At("HEAD"), cancellable = true)
    private void autopickup_interceptSyncReplies(ChatType type, ITextComponent message, UUID sender, CallbackInfo ci) {
        String json = message.getString();
        if (ClientSyncHandler.isSyncMessage(json)) {
            ClientSyncHandler.handleDataResponse(json);
            // Cancelling stops handleChat from going on, so a recognised reply goes only to
            // ClientSyncHandler.handleDataResponse and is not shown as ordinary chat. Other
            // messages pass through unchanged.
            ci.cancel();
        }
    }
}
