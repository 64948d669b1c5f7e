// Stand-in for Minecraft: the byte buffer that payloads and synced attachments are written to.
package net.minecraft.network;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
}
