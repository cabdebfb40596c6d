/*
 * Creates the mod's single network channel and registers its four packet types on it. Each message
 * takes its id from the order of the register calls, so client and server must run the same
 * registrations in the same order.
 */
package com.dradenix.mod.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetwork {
    /**
     * Both the client and the server acceptance tests compare against this string, so a peer that
     * reports any other version is refused.
     */
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
        new ResourceLocation("dradenix", "main"),
        () -> PROTOCOL_VERSION,
        PROTOCOL_VERSION::equals,
        PROTOCOL_VERSION::equals
    );
    /**
     * Incremented once per registration, so the four calls below take ids 0, 1, 2 and 3; a second
     * call to register would go on from 4.
     */
    private static int nextId = 0;

    public static void register() {
        // Each registration pairs a class with its encoder, decoder and handler under the next
        // free id.
        CHANNEL.registerMessage(
            nextId++,
            ArchiveActionPacket.class,
            ArchiveActionPacket::encode,
            ArchiveActionPacket::decode,
            ArchiveActionPacket::handle
        );
        CHANNEL.registerMessage(
            nextId++,
            ArchiveImportPacket.class,
            ArchiveImportPacket::encode,
            ArchiveImportPacket::decode,
            ArchiveImportPacket::handle
        );
        CHANNEL.registerMessage(
            nextId++,
            ArchiveAddEntryPacket.class,
            ArchiveAddEntryPacket::encode,
            ArchiveAddEntryPacket::decode,
            ArchiveAddEntryPacket::handle
        );
        CHANNEL.registerMessage(
            nextId++,
            ScavengerSelectTradePacket.class,
            ScavengerSelectTradePacket::encode,
            ScavengerSelectTradePacket::decode,
            ScavengerSelectTradePacket::handle
        );
    }
}
