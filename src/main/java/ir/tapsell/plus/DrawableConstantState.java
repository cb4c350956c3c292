package ir.tapsell.plus;

import android.graphics.drawable.Drawable;

public final class DrawableConstantState extends Drawable.ConstantState {
	public int changingConfigurations;
	public int auxValue;

	@Override // android.graphics.drawable.Drawable.ConstantState
	public final Drawable newDrawable() {
		return new ConstantStateDrawable(this);
	}

	@Override // android.graphics.drawable.Drawable.ConstantState
	public final int getChangingConfigurations() {
		return this.changingConfigurations;
	}
}
