// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.client;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import javax.imageio.ImageIO;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import org.lwjgl.glfw.GLFW;

/** The client: its level, player, keyboard and current screen, with the input and ticks the host drives. */
public class Minecraft {
    private static Minecraft instance;
    private static boolean glfwStarted;

    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public final KeyboardHandler f_91068_ = new KeyboardHandler();
    public Screen f_91080_;
    /** The gui-scaled window size screens are laid out in. */
    public int width = 480;
    public int height = 320;

    public Minecraft(ClientLevel level, LocalPlayer player) {
        this.f_91073_ = level;
        this.f_91074_ = player;
        if (!glfwStarted) {
            glfwStarted = true;
            GLFW.glfwInit();
        }
        instance = this;
    }

    public static Minecraft m_91087_() { return instance; }

    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) screen.init(this, width, height);
    }

    /** A client tick: ClientTickEvent START, the screen's tick, then END. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91080_ != null) f_91080_.m_86600_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /**
     * A key press as GLFW reports it: the screen's keyPressed, then InputEvent.Key, then, for a key
     * that types a character, that character to the screen open by then.
     */
    public void pressKey(int key, int scancode, int modifiers) {
        if (f_91080_ != null) f_91080_.m_7933_(key, scancode, modifiers);
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key, scancode, GLFW.GLFW_PRESS, modifiers));
        // The character a US keyboard types: none while Control is held; Shift gives upper case or a digit's symbol.
        String name = GLFW.glfwGetKeyName(key, scancode);
        if (name != null && name.length() == 1 && f_91080_ != null && (modifiers & GLFW.GLFW_MOD_CONTROL) == 0) {
            char c = name.charAt(0);
            if ((modifiers & GLFW.GLFW_MOD_SHIFT) != 0) c = Character.isDigit(c) ? ")!@#$%^&*(".charAt(c - '0') : Character.toUpperCase(c);
            f_91080_.m_5534_(c, modifiers);
        }
    }

    public void releaseKey(int key, int scancode, int modifiers) {
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key, scancode, GLFW.GLFW_RELEASE, modifiers));
    }

    public void typeChar(char c) {
        if (f_91080_ != null) f_91080_.m_5534_(c, 0);
    }

    /** A left click at a point: press, then release on the screen open by then. */
    public void click(double x, double y) {
        press(x, y);
        release(x, y);
    }

    /** The left button goes down (mouseClicked); with drag and release this plays a drag. */
    public void press(double x, double y) {
        if (f_91080_ != null) f_91080_.m_6375_(x, y, 0);
    }

    public void release(double x, double y) {
        if (f_91080_ != null) f_91080_.m_6348_(x, y, 0);
    }

    /** The current screen drawn with the cursor off it, over black (the world is not drawn). */
    public BufferedImage renderScreen() {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        GuiGraphics graphics = new GuiGraphics(image);
        graphics.m_280509_(0, 0, width, height, 0xFF000000);
        if (f_91080_ != null) f_91080_.m_88315_(graphics, -1, -1, 0f);
        return image;
    }

    public void saveScreen(Path png) {
        try {
            ImageIO.write(renderScreen(), "png", png.toFile());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
