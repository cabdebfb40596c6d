// Stand-in for Forge 47 (the host loader), not the mod's code.
package net.minecraftforge.network.simple;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;

/** Messages by index; sendToServer encodes, decodes and hands the message to its handler on the server. */
public class SimpleChannel {
    private record Message<M>(Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final ResourceLocation name;
    private final Map<Integer, Message<?>> messages = new LinkedHashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        if (messages.containsKey(index)) throw new IllegalArgumentException("Message index " + index + " already used on " + name);
        messages.put(index, new Message<>(type, encoder, decoder, handler));
    }

    public Map<Integer, Class<?>> registeredMessages() {
        Map<Integer, Class<?>> types = new LinkedHashMap<>();
        messages.forEach((index, message) -> types.put(index, message.type()));
        return types;
    }

    @SuppressWarnings("unchecked")
    public <M> void sendToServer(M message) {
        FriendlyByteBuf buf = new FriendlyByteBuf();
        Map.Entry<Integer, Message<?>> entry = messages.entrySet().stream()
                .filter(e -> e.getValue().type() == message.getClass()).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unregistered message " + message.getClass()));
        buf.m_130130_(entry.getKey());
        ((Message<M>) entry.getValue()).encoder().accept(message, buf);
        receiveOnServer(buf);
    }

    @SuppressWarnings("unchecked")
    private <M> void receiveOnServer(FriendlyByteBuf buf) {
        Message<M> message = (Message<M>) messages.get(buf.m_130242_());
        M decoded = message.decoder().apply(buf);
        NetworkEvent.Context context = new NetworkEvent.Context(standin.Game.get().serverPlayer);
        message.handler().accept(decoded, () -> context);
        context.runWork();
    }
}
