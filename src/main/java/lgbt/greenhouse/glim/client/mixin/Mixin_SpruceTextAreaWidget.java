/*
 * Makes the text area's cursor wrap across rows when characters are erased or inserted. Before
 * eraseCharacter runs, a head injection records the cursor row and the text of the row above it in
 * per-call shared slots. The wrap around the cursor's moveLeft call reads those slots to decide
 * where the cursor goes. For insertCharacter, a head injection records the row and a tail
 * injection compares it with the row after insertion.
 */
package lgbt.greenhouse.glim.client.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.llamalad7.mixinextras.sugar.Share;
import com.llamalad7.mixinextras.sugar.ref.LocalIntRef;
import com.llamalad7.mixinextras.sugar.ref.LocalRef;

import dev.lambdaurora.spruceui.Position;
import dev.lambdaurora.spruceui.util.MultilineText;
import dev.lambdaurora.spruceui.widget.text.AbstractSpruceTextInputWidget;
import dev.lambdaurora.spruceui.widget.text.SpruceTextAreaWidget;
import dev.lambdaurora.spruceui.widget.text.SpruceTextAreaWidget.Cursor;

import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SpruceTextAreaWidget.class)
public abstract class Mixin_SpruceTextAreaWidget extends AbstractSpruceTextInputWidget<Cursor> {
	/**
	 * Shadows of the target widget's own cursor and line list, read through the Cursor accessor
	 * below.
	 */
	@Shadow @Final private Cursor cursor;
	@Shadow @Final private MultilineText lines;

	/**
	 * Exists only so the class compiles against the superclass constructor; the mixin's members
	 * are merged into SpruceTextAreaWidget and this constructor is never called.
	 */
	private Mixin_SpruceTextAreaWidget(Position position, int width, int height, Component title) {
		super(position, width, height, title);
	}

	/**
	 * Runs before any erase logic, so the row stored here is the row before the character is
	 * removed.
	 */
	@Inject(method = "eraseCharacter", at = @At("HEAD"))
	private void collectRefsErase(CallbackInfo ci, @Share("oldRow")LocalIntRef oldRow, @Share("oldLine") LocalRef<String> oldLine) {
		int row = ((Accessor_Cursor)cursor).glim$getRow();
		oldRow.set(row);

		// Row 0 has no line above it, so it stores an empty line and the newline check below is false for it.
		if (row > 0) {
			oldLine.set(this.lines.get(row - 1));
		} else {
			oldLine.set("");
		}
	}

	/**
	 * Replaces the single moveLeft step of an erase. For example, at column 1 of row 2 the cursor
	 * goes to the end of row 1 and moveLeft is skipped. At column 0 the cursor also moves up to
	 * the row end, and moveLeft still runs unless the row dropped during the erase and the stored
	 * line ended in a newline.
	 */
	@WrapOperation(method = "eraseCharacter", at = @At(value = "INVOKE", target = "Ldev/lambdaurora/spruceui/widget/text/SpruceTextAreaWidget$Cursor;moveLeft()V"))
	private void wrapCursorWhenRemoving(Cursor instance, Operation<Void> original, @Share("oldRow") LocalIntRef oldRow, @Share("oldLine") LocalRef<String> oldLine) {
		// True when the erase has already moved the cursor to an earlier row than the one recorded
		// at the head.
		boolean rowChanged = oldRow.get() > ((Accessor_Cursor)this.cursor).glim$getRow();
		boolean oldLineEndsInNewline = oldLine.get().endsWith("\n");

		// Wrap the cursor up and to the end of the previous row
		if (((Accessor_Cursor)this.cursor).glim$getColumn() == 1 && ((Accessor_Cursor) this.cursor).glim$getRow() > 0) {
			this.cursor.moveUp();
			this.cursor.toRowEnd();
			return;
		}

		if (((Accessor_Cursor)this.cursor).glim$getColumn() == 0) {
			this.cursor.moveUp();
			this.cursor.toRowEnd();
			if (rowChanged && oldLineEndsInNewline) {
				return; // If the old line ended with a new line, we don't need to compensate for the new line character.
			}
		}
		original.call(instance);
	}

	@Inject(method = "insertCharacter", at = @At("HEAD"))
	private void collectRefsInsert(CallbackInfo ci, @Share("oldRow")LocalIntRef oldRow, @Share("oldLine") LocalRef<String> oldLine) {
		int row = ((Accessor_Cursor)cursor).glim$getRow();
		oldRow.set(row);
	}

	/**
	 * Runs after insertion, so the current row can be compared with the row recorded at the head.
	 */
	@Inject(method = "insertCharacter", at = @At("TAIL"))
	private void wrapCursorWhenInserting(CallbackInfo ci, @Local(argsOnly = true, name = "character") String character, @Share("oldRow") LocalIntRef oldRow) {
		boolean rowChanged = oldRow.get() < ((Accessor_Cursor)this.cursor).glim$getRow();

		// A non-newline character that pushed the cursor onto a new row leaves it at column 0, so
		// it is stepped right past that character; a typed newline already leaves the cursor in
		// place.
		if (((Accessor_Cursor)this.cursor).glim$getColumn() == 0 && rowChanged) {
			if(!character.equals("\n"))
				this.cursor.moveRight();
		}
	}

	/**
	 * Exposes Cursor's private row and column fields, which the checks above read.
	 */
	@Mixin(Cursor.class)
	public interface Accessor_Cursor {
		@Accessor("row") int glim$getRow();
		@Accessor("column") int glim$getColumn();
	}
}
