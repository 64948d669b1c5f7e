// Stand-in for SpruceUI: base of SpruceUI screens.
package dev.lambdaurora.spruceui.screen;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public abstract class SpruceScreen extends Screen {
	protected SpruceScreen(Component title) {
		super(title);
	}
}
