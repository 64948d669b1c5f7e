// Stand-in for Minecraft: takes text to draw, with its alignment, position and opacity.
package net.minecraft.client.gui;

import net.minecraft.client.gui.navigation.ScreenRectangle;
import net.minecraft.network.chat.Component;
import org.joml.Matrix3x2f;
import org.jspecify.annotations.Nullable;

public interface ActiveTextCollector {
    Parameters defaultParameters();

    void accept(TextAlignment alignment, int x, int y, Parameters parameters, Component text);

    record Parameters(Matrix3x2f pose, float opacity, @Nullable ScreenRectangle scissor) {
    }
}
