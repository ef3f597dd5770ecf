/*
 * Picks a mouse cursor for container screens from the carried stack and the hovered slot, using
 * cursor types from the mod's config. After the contents are extracted, the handler checks the mod
 * switch and branches on the carried stack and hovered slot, then passes each chosen value to a
 * helper that requests it.
 */
package evdeza.adaptiveslotcursor.mixin;

import evdeza.adaptiveslotcursor.AdaptiveSlotCursor;
import evdeza.adaptiveslotcursor.Config;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractContainerScreen.class)
public class AbstractContainerScreenMixin {

	@Shadow @Final
	protected AbstractContainerMenu menu;

	@Shadow @Nullable
	protected Slot hoveredSlot;

	/**
	 * Runs when extractContents returns, so each pass sees the current carried stack and hover
	 * state.
	 */
	@Inject(method = "extractContents", at = @At("RETURN"))
	private void handleSlotCursor(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
		Config config = AdaptiveSlotCursor.instance().config;
		if (!config.modEnabled.value) {
			return;
		}
		
		ItemStack carriedItem = menu.getCarried();
		if (!carriedItem.isEmpty()) {
			// The general carrying cursor is requested first; if the slot-specific setting has no
			// cursor type, no further request follows.
			requestCursor(graphics, config.cursorTypeCarryingItem.value);
			
			if (hoveredSlot != null) {
				if (hoveredSlot.mayPlace(carriedItem)) {
					requestCursor(graphics, config.cursorTypeCarryingItemAndCanPlaceInSlot.value);
				} else {
					// check whether the slot's item can be picked up onto the carried stack
					ItemStack slotItem = hoveredSlot.getItem();
					// Example: carrying 63 of an item with max 64 over the same item and
					// components qualifies; carrying 64 falls to the cannot-place cursor.
					if (!slotItem.isEmpty() && ItemStack.isSameItemSameComponents(carriedItem, slotItem) && carriedItem.getCount() < carriedItem.getMaxStackSize()) {
						requestCursor(graphics, config.cursorTypeCarryingItemAndSlotCanBePickedUp.value);
					} else {
						requestCursor(graphics, config.cursorTypeCarryingItemAndCannotPlaceInSlot.value);
					}
				}
			}
		} else {
			if (hoveredSlot != null && hoveredSlot.hasItem()) {
				requestCursor(graphics, config.cursorTypeEmptyCursorAndItemHovered.value);
			}
		}
	}

	@Unique
	private void requestCursor(GuiGraphicsExtractor guiGraphicsExtractor, Config.CursorTypeValue cursorTypeValue) {
		// A setting without a cursor type makes no request.
		if (cursorTypeValue.cursorType() == null) {
			return;
		}
		guiGraphicsExtractor.requestCursor(cursorTypeValue.cursorType());
	}
}
