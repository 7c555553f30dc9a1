/*
 * A button that steps through a fixed array of values, shows the current one after its label, and
 * reports each change to a listener. The constructor finds the starting position from the initial
 * value and builds the text. Each call of the overridden func_230930_b_ moves to the next
 * position, wrapping at the end, rebuilds the text and then notifies the listener with the new
 * value.
 */
package com.valtevo.autopickup.client;

import java.util.Arrays;
import java.util.function.Function;

import net.minecraft.client.gui.DialogTexts;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class CyclingButton<T> extends Button {
    private final ITextComponent label;
    private final T[] values;
    private final Function<T, ITextComponent> valueText;
    private final Listener<T> listener;
    private int index;

    public CyclingButton(int x, int y, int width, int height, ITextComponent label, T[] values, T initial,
                         Function<T, ITextComponent> valueText, Listener<T> listener) {
        // The press handler does nothing because stepping is done in the override of
        // func_230930_b_.
        super(x, y, width, height, label, button -> {
        });
        this.label = label;
        this.values = values;
        this.valueText = valueText;
        this.listener = listener;
        // indexOf gives -1 when the initial value is not in the array, so Math.max starts the
        // button on the first value.
        this.index = Math.max(0, Arrays.asList(values).indexOf(initial));
        updateMessage();
    }

    public static CyclingButton<Boolean> onOff(int x, int y, int width, int height, ITextComponent label,
                                               boolean initial, Listener<Boolean> listener) {
        return new CyclingButton<>(x, y, width, height, label, ON_OFF, initial,
                value -> value ? DialogTexts.field_240630_a_ : DialogTexts.field_240631_b_, listener);
    }

    @Override
    public void func_230930_b_() {
        // The index wraps around. With the two on/off values, index 1 becomes (1 + 1) % 2 = 0.
        this.index = (this.index + 1) % this.values.length;
        updateMessage();
        this.listener.onValueChange(this, this.values[this.index]);
    }

    private void updateMessage() {
        func_238482_a_(new TranslationTextComponent("options.generic_value", this.label, this.valueText.apply(this.values[this.index])));
    }

    public interface Listener<T> {
        void onValueChange(CyclingButton<T> button, T value);
    }

    /**
     * Because TRUE is listed first, pressing the button while it is on switches it to off, and
     * pressing it again switches it back.
     */
    private static final Boolean[] ON_OFF = new Boolean[]{Boolean.TRUE, Boolean.FALSE};
}
