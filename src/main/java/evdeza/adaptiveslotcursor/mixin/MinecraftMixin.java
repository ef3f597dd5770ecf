/*
 * Injects at the return of Minecraft's onGameLoadFinished, so the mod's shared instance runs its
 * own onGameLoadFinished each time the game's one finishes.
 */
package evdeza.adaptiveslotcursor.mixin;

import evdeza.adaptiveslotcursor.AdaptiveSlotCursor;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Minecraft.class)
public class MinecraftMixin {

	@Inject(method = "onGameLoadFinished", at = @At("RETURN"))
	private void handleGameLoadFinished(CallbackInfo ci) {
		AdaptiveSlotCursor.instance().onGameLoadFinished();
	}
}
